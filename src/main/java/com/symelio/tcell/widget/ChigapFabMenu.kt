/*
 * A Fragment that fulfils the FabMenu contract while leaving the given floating actions menu and
 * navigator unused.
 */
package com.symelio.tcell.widget

import androidx.fragment.app.Fragment
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.widget.FabMenu
import ru.mivitra.torronor.shared.android.view.fab.FloatingActionsMenu

class ChigapFabMenu : Fragment(), FabMenu {

    override fun init(fabResource: FloatingActionsMenu, navigator: AppNavigator) {
        // Intentionally left empty
    }
}
