/*
 * Picks a status icon from a ComboStatus and registers this delegate in Koin, replacing any
 * IconByComboStatusDelegate bound earlier.
 */
package com.symelio.tcell.di.injections.delegates

import com.symelio.tcell.R
import org.koin.dsl.module
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconByComboStatusDelegate

class OnlineIconByComboStatusDelegate : IconByComboStatusDelegate {
    /**
     * Gives the online drawable only when onlineStatus is non-null and online is true; a null or
     * offline status yields 0, not null.
     */
    override fun getIconResId(comboStatus: ComboStatus): Int? = comboStatus.onlineStatus
        ?.takeIf { it.online }
        ?.let { R.drawable.ic_online_status_online }
        ?: 0

    companion object {
        val koinModule = module {
            factory<IconByComboStatusDelegate>(override = true) {
                OnlineIconByComboStatusDelegate()
            }
        }
    }
}
