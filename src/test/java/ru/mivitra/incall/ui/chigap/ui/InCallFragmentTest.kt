/*
 * Runs whole calls through the in-call screen under Robolectric. A CallCommand is pushed into the
 * CallInteractor taken from Koin, the SipCallService intent this starts is run by hand, and
 * CallScreenHost shows InCallFragment. Koin is started with the app's call modules plus
 * callTestModule bound to an in-memory database. Tapping hang up or accept starts the service
 * again, so each test feeds that next intent to startCommand before waiting. idleUntil pumps the
 * main looper until the views reach the expected state.
 */
package ru.mivitra.incall.ui.chigap.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.calllib.CallInteractor
import ru.mivitra.calllib.CallInteractor.CallCommand
import ru.mivitra.calllib.di.calllibModule
import ru.mivitra.calllib.service.SipCallService
import ru.mivitra.calllib.service.callTestModule
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.incall.di.callScreenModule
import ru.mivitra.incall.navigation.CallScreenNavigator
import ru.mivitra.incall.ui.chigap.R
import ru.mivitra.shared.android.lib.acp.repo.di.acpRepoModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InCallFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    /**
     * Koin starts in a field initializer, so it starts once for each test instance. stopKoin in
     * close() is needed because startKoin fails while a global Koin context is still running.
     */
    private val koin = startKoin {
        androidContext(app)
        modules(chigapCoreDataModules + acpRepoModule + calllibModule + callScreenModule + callTestModule(db))
    }.koin
    /**
     * This stays null until showCall builds the service, which is why close() uses a safe call.
     */
    private var service: ServiceController<SipCallService>? = null

    @After
    fun close() {
        // The service is destroyed while Koin and the database still exist, and only then are
        // those torn down.
        service?.destroy()
        stopKoin()
        db.close()
    }

    @Test
    fun outgoingCallShowsItsStateAndHangupEndsIt() {
        val screen = showCall(CallCommand.Call("100", CallId("abc"), "200", "voice.test", video = false))
        val status = screen.findViewById<TextView>(R.id.call_status)
        // Waits for the confirmed-state text. It only needs the outgoing call to get there, and
        // does not need to pass through every earlier state.
        idleUntil { status.text == screen.getString(R.string.call_call_state_confirmed) }
        assertEquals("100", screen.findViewById<TextView>(R.id.callee_name).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.call_controls).visibility)
        // For an outgoing call the in-call controls are shown and the answer controls are hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.incoming_call_controls).visibility)

        screen.findViewById<View>(R.id.control_hangup).performClick()
        // The hangup click started SipCallService again. Start id 2 follows the id 1 used in
        // showCall.
        service!!.withIntent(startedService()).startCommand(0, 2)
        // CallScreenHost finishes in callEnded, so isFinishing shows that the call has ended.
        idleUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.call_call_state_disconnected), status.text.toString())
    }

    @Test
    fun incomingCallIsAnsweredFromTheScreen() {
        val screen = showCall(CallCommand.HandleIncoming("300", CallId("def"), "200", "voice.test"))
        val status = screen.findViewById<TextView>(R.id.call_status)
        val answerControls = screen.findViewById<View>(R.id.incoming_call_controls)
        // For an incoming call the test waits on the answer controls becoming visible rather than
        // on the status text.
        idleUntil { answerControls.visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.call_call_state_incoming), status.text.toString())

        screen.findViewById<View>(R.id.call_accept).performClick()
        service!!.withIntent(startedService()).startCommand(0, 2)
        idleUntil { status.text == screen.getString(R.string.call_call_state_confirmed) }
        // Once the call is answered, the answer controls give way to the in-call controls.
        assertEquals(View.GONE, answerControls.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.call_controls).visibility)
    }

    /** Sends the command the way the app's dial and push paths do, runs the service on it and opens the call screen. */
    private fun showCall(command: CallCommand): CallScreenHost {
        val commands = PublishSubject.create<CallCommand>()
        // CallInteractor subscribes before onNext, because a PublishSubject drops any item emitted
        // while it has no subscriber.
        koin.get<CallInteractor>().processCommands(commands)
        commands.onNext(command)
        // The command makes the interactor start the service. That intent is taken here, run as
        // start id 1, and the controller is kept for later commands and for destroy.
        service = Robolectric.buildService(SipCallService::class.java, startedService()).create().startCommand(0, 1)
        return Robolectric.buildActivity(CallScreenHost::class.java).setup().get()
    }

    private fun startedService(): Intent {
        // nextStartedService removes the oldest recorded intent, so each call uses up one start.
        val intent = shadowOf(app).nextStartedService
        // The test fails if anything other than SipCallService was started first.
        assertEquals(SipCallService::class.java.name, intent.component?.className)
        return intent
    }

    private fun idleUntil(condition: () -> Boolean) {
        // The 5-second deadline is checked before each pump, so the test fails only when the
        // condition is still false after that time.
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background threads time to post work that the next idle() will
            // run.
            Thread.sleep(10)
        }
    }
}

/** Holds the call screen the way the app's call activity does: one container, and finishing when the call ends. */
class CallScreenHost : AppCompatActivity(), CallScreenNavigator {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that AppCompat views inflate with an AppCompat
        // theme in place.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        // commitNow attaches the fragment and builds its view before onCreate returns, so the
        // views can be looked up right after setup().
        supportFragmentManager.beginTransaction().add(CONTAINER, InCallFragment.newInstance(), "InCallFragment").commitNow()
    }

    /**
     * The hangup test waits on this finish.
     */
    override fun callEnded() = finish()
    override fun goChats() = Unit
    override fun goChat(chatId: Long) = Unit
    override fun goChat(msisdn: String) = Unit
    override fun showCallScreen() = Unit

    private companion object {
        /**
         * This is the host's only view, so a plain constant id is enough for the container.
         */
        const val CONTAINER = 1
    }
}
