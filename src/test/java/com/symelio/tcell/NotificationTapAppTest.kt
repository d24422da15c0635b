/*
 * Tests notification taps end to end. Two raw subscribers exist on the server, the app signs in,
 * and four data pushes pass through FcmMessagingService. Each notification is looked up by the id
 * NotificationUtils derives from its sender's number. The missed-call notifications are tapped one
 * at a time, each opening a fresh MainActivity that must show the call log tab. The joined-contact
 * notification is checked only by its saved intent. The call-back action is sent last and must
 * start SipCallService with Carl's number.
 */
package com.symelio.tcell

import android.Manifest
import android.app.NotificationManager
import backend.BackendServer
import backend.RawSubscriber
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.symelio.tcell.ui.MainActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.components.fcm.pushes.service.FcmMessagingService
import ru.mivitra.android.components.notifications.shared.utils.NotificationUtils
import ru.mivitra.calllib.service.SipCallService

/**
 * Signed in, the app gets pushes of two missed calls (Anna, then Carl) and of two contacts who
 * joined: each notification opens MainActivity on its own subject (each missed call's, tapped with
 * no MainActivity running, the call log), and Carl's "Call back" dials Carl.
 */
@RunWith(AppStartRunner::class)
class NotificationTapAppTest {

    private val app = RuntimeEnvironment.getApplication()
    private val anna = "992900000002"
    private val carl = "992900000003"

    @Test
    fun eachNotificationOpensTheAppOnItsOwnSubject() = BackendServer().start(0).use { server ->
        RawSubscriber(server, anna)
        RawSubscriber(server, carl)
        signIn(server, "992900000001")
        // Granted before any push or tap, so the call-back path runs with microphone permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        push("category_ext" to "NEW_MISSED_CALL", "sip_call_id" to "call-1", "a" to anna, "message" to "Missed call")
        push("category_ext" to "NEW_MISSED_CALL", "sip_call_id" to "call-2", "a" to carl, "message" to "Missed call")
        push("category_ext" to "NEW_USER", "a" to "992900000004", "message" to "Dana joined")
        push("category_ext" to "NEW_USER", "a" to "992900000005", "message" to "Eve joined")

        // No MainActivity runs: each missed call's tap starts it on the call log (which takes the
        // missed-call notifications away).
        val missed = listOf(anna, carl).map { notification(it) }
        // Read before the taps, because each tap takes the missed-call notifications away.
        val callBack = missed[1].actions.single { it.title == app.getString(R.string.missed_call_callback) }.actionIntent
        missed.forEach { notice ->
            notice.contentIntent.send()
            // Robolectric only records the started intent, so the activity is built from it here.
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            await { main.get().supportFragmentManager.findFragmentByTag("CallLogFragment")?.view?.takeIf { it.isShown } }
            assertEquals(R.id.navigation_calls, main.get().findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
            // Destroying it means the next tap again finds no MainActivity running.
            main.pause().stop().destroy()
        }

        // Only the last joined push is checked: its intent must carry the contact's number and
        // resolve to MainActivity.
        val joined = notification("992900000005").contentIntent
        assertEquals("992900000005", shadowOf(joined).savedIntent.getStringExtra("ru.mivitra.ew.EXTRA.CONTACT_MSISDN"))
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(shadowOf(joined).savedIntent, 0)?.activityInfo?.name)

        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(shadowOf(callBack).savedIntent, 0)?.activityInfo?.name)
        callBack.send()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // nextStartedService removes each intent it returns, so the sequence drains the started
        // services until one targets SipCallService; awaitTicking repeats this while the clock
        // advances.
        val dial = awaitTicking {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == SipCallService::class.java.name }
        }
        assertEquals(carl, dial.getStringExtra("number"))
    }

    /** A data push as FCM hands it over, on a worker thread. */
    private fun push(vararg data: Pair<String, String>) {
        // Each push gets a new service instance and a single-thread executor. get waits for
        // onMessageReceived, so each push finishes before the next starts and any exception from
        // it surfaces here.
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        Executors.newSingleThreadExecutor().run {
            submit { service.onMessageReceived(RemoteMessage.Builder("test").setData(mapOf(*data)).build()) }.get()
            shutdown()
        }
    }

    private fun notification(msisdn: String) = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(NotificationUtils.convertMsisdnToNotificationId(msisdn))
}
