/*
 * Checks which text getStatusText picks for a ComboStatus, using the application's resources. It
 * shows the user status only while online and the online text when there is no user status.
 * Otherwise it shows the offline text, with or without a time ago, or an empty string when nothing
 * is known.
 */
package ru.mivitra.torronor.lib.android.status.text.presentation

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.text.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresentationOnlineStatusTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val msisdn = "992900000001"

    @Test
    fun userStatusShowsWhileOnlineAndLastSeenOtherwise() {
        val busy = UserStatus(msisdn, UserStatusValue.BUSY, 1)

        assertEquals(
            resources.getString(R.string.userstatus_busy),
            ComboStatus(OnlineStatus(msisdn, true, 1), busy).getStatusText(resources)
        )
        assertEquals(
            resources.getString(R.string.chat_online),
            ComboStatus(OnlineStatus(msisdn, true, 1), null).getStatusText(resources)
        )
        // Offline with time 0 gives the bare offline text, and the user status is ignored while
        // offline.
        assertEquals(
            resources.getString(R.string.status_offline),
            ComboStatus(OnlineStatus(msisdn, false, 0), busy).getStatusText(resources)
        )
        // This is 5 minutes and 1 second before Robolectric's clock. The extra second keeps the
        // elapsed time above 5 minutes, and the expected text is "5 " plus the minute unit inside
        // the offline-time-ago string.
        val fiveMinutesAgo = ShadowSystem.currentTimeMillis() - 5 * 60_000 - 1_000
        assertEquals(
            resources.getString(R.string.status_offline_time_ago, "5 " + resources.getString(R.string.time_unit_min)),
            ComboStatus(OnlineStatus(msisdn, false, fiveMinutesAgo), null).getStatusText(resources)
        )
        assertEquals("", ComboStatus(null, null).getStatusText(resources))
    }
}
