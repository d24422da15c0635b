/*
 * Checks how UserIconByComboStatusDelegate picks an icon resource from a ComboStatus. A
 * user-status icon shows only while the online part says online. Online with no user status gives
 * the plain online icon. Offline, or no statuses at all, gives 0.
 */
package ru.mivitra.torronor.app.ew.shared.common.delegates

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.torronor.lib.android.status.api.ComboStatus

class UserIconByComboStatusDelegateTest {

    private val delegate = UserIconByComboStatusDelegate()
    private val online = OnlineStatus("992900000001", true, 1)
    private val offline = OnlineStatus("992900000001", false, 1)

    @Test
    fun userStatusIconShowsOnlyWhileOnline() {
        // The first assertion expects OUT_OF_PLACE to map to the PENDING icon.
        val away = UserStatus("992900000001", UserStatusValue.OUT_OF_PLACE, 1)

        assertEquals(UserStatusIcon.PENDING.resId, delegate.getIconResId(ComboStatus(online, away)))
        assertEquals(0, delegate.getIconResId(ComboStatus(offline, away)))
        assertEquals(UserStatusIcon.ONLINE.resId, delegate.getIconResId(ComboStatus(online, null)))
        assertEquals(0, delegate.getIconResId(ComboStatus(null, null)))
    }
}
