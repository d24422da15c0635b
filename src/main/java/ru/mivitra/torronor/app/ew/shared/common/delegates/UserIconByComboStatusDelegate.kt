/*
 * Picks a status icon drawable for a combined user and online status. getIconResId tries two
 * checks in order. If the user is online and has a user status, the icon comes from
 * UserStatusIcon.from. If the user is online with no user status, the plain ONLINE icon is used.
 * Every other case returns 0. The companion's Koin module provides this delegate as a factory.
 */
package ru.mivitra.torronor.app.ew.shared.common.delegates

import org.koin.dsl.module

import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconByComboStatusDelegate

class UserIconByComboStatusDelegate : IconByComboStatusDelegate {

    override fun getIconResId(comboStatus: ComboStatus): Int? {

        // Example: online = true with status BUSY gives the BUSY drawable, while online = true
        // with a status that from does not map gives null.
        return if (hasProperUserStatus(comboStatus)) {
            UserStatusIcon.from(comboStatus.userStatus)?.resId
        } else if (hasOnlineTrueStatusOnly(comboStatus)) {
            UserStatusIcon.ONLINE.resId
        } else {
            0
        }
    }

    private fun hasProperUserStatus(comboStatus: ComboStatus): Boolean {
        return comboStatus.userStatus != null && comboStatus.onlineStatus?.online == true
    }

    private fun hasOnlineTrueStatusOnly(comboStatus: ComboStatus): Boolean {
        return comboStatus.onlineStatus?.online == true && comboStatus.userStatus == null
    }

    companion object {

        val koinModule = module {
            factory<IconByComboStatusDelegate> { UserIconByComboStatusDelegate() }
        }
    }
}
