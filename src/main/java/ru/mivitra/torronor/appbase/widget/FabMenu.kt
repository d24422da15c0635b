/*
 * init has an empty default body, so an implementer that does not override it does nothing.
 */
package ru.mivitra.torronor.appbase.widget

import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.shared.android.view.fab.FloatingActionsMenu

interface FabMenu {
    fun init(fabResource: FloatingActionsMenu,
             navigator: AppNavigator) {}
}
