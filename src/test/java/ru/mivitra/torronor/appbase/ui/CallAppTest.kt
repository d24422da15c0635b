/*
 * Drives a whole call against a local BackendServer on a free port. Robolectric does not launch
 * the activities or the service that the app starts; it records their intents. So each screen is
 * built by hand from the next recorded intent, and SipCallService is created and fed each intent
 * the app sends to it. awaitTicking polls until its block gives a non-null or true value, which
 * lets the asynchronous parts catch up. The host activity only serves as the navigator's starting
 * point.
 */
package ru.mivitra.torronor.appbase.ui

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.calllib.service.SipCallService
import ru.mivitra.incall.ui.chigap.R
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.core.repo.contact.ContactsRepo

/**
 * Signed in, the user calls a contact from the contact's profile (its call options survive a
 * rotation): the call screen opens with the contact's name, shows the call ringing and then
 * connected; a call screen opened later (from the ongoing call's notification) shows the call as it
 * is now; hang-up closes the screens.
 */
@RunWith(AppStartRunner::class)
class CallAppTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Port 0 takes any free port, and use closes the server when the test ends, even if it fails.
     */
    @Test
    fun callingAContactOpensTheCallScreenThatFollowsTheCallUntilHangup() = BackendServer().start(0).use { server ->
        val anna = "992900000002"
        // Registers the callee with a name. Waiting for the CS_PutMe_Rsp reply makes sure the name
        // is stored before the profile is pulled.
        RawSubscriber(server, anna).run {
            send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"Anna"}}""")
            next("CS_PutMe_Rsp")
        }
        val koin = signIn(server, "992900000001")
        // Fetches the callee's profile into the local contacts; the contact looked up next depends
        // on it.
        assertTrue(koin.get<SrvSyncStrategy>().pullProfile(anna))
        val contact = koin.get<ContactsRepo>().getByMsisdn(anna).subscribeOn(Schedulers.io()).blockingGet()
        // Audio permissions are granted before any call screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }
            .navigate(Destination.ContactScreen(ProfileScope.Contact(contact.contactId.acpId, contact.contactId.srvId)))
        // The controller is kept so the profile screen can be recreated below.
        val profileScreen = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        var profile = profileScreen.get()
        awaitTicking { profile.findViewById<TextView>(R.id.contactprofile_layout_name).text.toString() == "Anna" }
        tap(profile.findViewById(R.id.contactprofile_layout_call_iv))
        // The call options outlive the screen's recreation (a rotation), still offering and placing the app call.
        awaitTicking { profile.supportFragmentManager.findFragmentByTag("StartCallBottomSheet")?.view }
        // recreate gives a new activity instance, so profile is reassigned; views found on the old
        // instance would no longer be on screen.
        profile = profileScreen.recreate().get()
        awaitTicking { profile.findViewById<TextView>(R.id.contactprofile_layout_name).text.toString() == "Anna" }
        tap(awaitTicking { profile.supportFragmentManager.findFragmentByTag("StartCallBottomSheet")?.view }
            .findViewById(R.id.call_chigap_layout))

        // The call screen is started from the profile activity, not from the host.
        val opened = awaitTicking { shadowOf(profile).nextStartedActivity }
        assertEquals(CallActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(CallActivity::class.java, opened).setup().get()
        val status = screen.findViewById<TextView>(R.id.call_status)
        // Records every status text in order, so the test can later prove that "calling" appeared
        // before the final text.
        val shown = mutableListOf<String>()
        status.doAfterTextChanged { shown += it.toString() }
        // Created from the intent the app sent to SipCallService; start id 1 is this first
        // command.
        val service = Robolectric.buildService(SipCallService::class.java, callService()).create().startCommand(0, 1)
        awaitTicking { status.text.toString() == screen.getString(R.string.call_call_state_confirmed) }
        assertEquals("Anna", screen.findViewById<TextView>(R.id.callee_name).text.toString())
        // The calling text must appear and must not be the last entry. For example, [calling,
        // confirmed] gives index 0, which is in 0 until 1. The recorded list is printed if the
        // check fails.
        assertTrue("$shown", shown.indexOf(screen.getString(R.string.call_call_state_calling)) in 0 until shown.size - 1)

        // Rebuilds the screen from the intent saved in the content intent of the service's
        // foreground notification.
        val late = Robolectric.buildActivity(CallActivity::class.java,
            shadowOf(shadowOf(service.get()).lastForegroundNotification.contentIntent).savedIntent).setup().get()
        awaitTicking { late.findViewById<TextView>(R.id.call_status).text.toString() == screen.getString(R.string.call_call_state_confirmed) }
        assertEquals("Anna", late.findViewById<TextView>(R.id.callee_name).text.toString())

        tap(late.findViewById(R.id.control_hangup))
        // The hang-up tap sends the service another intent, and it has to be delivered by hand
        // with the next start id.
        service.withIntent(callService()).startCommand(0, 2)
        assertTrue(awaitTicking { screen.isFinishing && late.isFinishing })
    }

    /** The next intent that started the call service. */
    private fun callService(): Intent = awaitTicking {
        // Drains the started-service queue until it finds an intent for SipCallService, dropping
        // any others on the way. It gives null when the queue runs dry, so awaitTicking polls
        // again.
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == SipCallService::class.java.name }
    }
}
