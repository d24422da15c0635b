/*
 * Runs calllib's SIP call service under Robolectric against an in-memory database and checks three
 * paths. In the first, a dialled call moves through calling, ongoing and disconnected and ends up
 * in the call log. In the second, an error broadcast becomes an error event, and in the third a
 * timed-out notify ends only its own wait on the endpoint. Commands reach the service through the
 * interactor, and the started-service intent this causes is taken from the shadow application and
 * run by hand. Each test instance gets its own Koin graph and database, and close() tears them
 * down.
 */
package ru.mivitra.calllib.service

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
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
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.calllib.CallInteractor
import ru.mivitra.calllib.CallInteractor.CallCommand
import ru.mivitra.calllib.CallInteractor.CallEvent
import ru.mivitra.calllib.call.CallInfo
import ru.mivitra.calllib.di.calllibModule
import ru.mivitra.calllib.sip.TorronorEndpoint
import ru.mivitra.calllib.sip.callcontrol.TorronorCallProcessor
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.calllib.source.SipCallSource
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.shared.android.lib.acp.repo.di.acpRepoModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SipCallServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * inMemory keeps each test's database apart from the others.
     */
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    /**
     * Koin starts when the instance is built, so each test gets a fresh graph; stopKoin in close()
     * lets the next instance start it again.
     */
    private val koin = startKoin {
        androidContext(app)
        modules(chigapCoreDataModules + acpRepoModule + calllibModule + callTestModule(db))
    }.koin
    /**
     * Null until a test builds the service; close() destroys it only when set.
     */
    private var service: ServiceController<SipCallService>? = null

    @After
    fun close() {
        // The service is destroyed while Koin and the database are still up.
        service?.destroy()
        stopKoin()
        db.close()
    }

    @Test
    fun dialledCallRingsConnectsEndsAndIsLogged() {
        val source = koin.get<CallInteractor>()
        // The observer records every state from here on, Idle ones included; those are filtered
        // out below.
        val events = source.states().test()
        val commands = PublishSubject.create<CallCommand>()
        source.processCommands(commands)

        // The Call command is pushed before the service exists; the intent the interactor asks to
        // start is picked up next.
        commands.onNext(CallCommand.Call("100", CallId("abc"), "200", "voice.test", video = false))
        // Robolectric does not run started services by itself, so the intent is delivered here
        // with startId 1.
        service = Robolectric.buildService(SipCallService::class.java, startedService()).create().startCommand(0, 1)
        assertTrue(SipCallService.isInActivePhase())
        idleUntil { events.values().any { it is CallEvent.Ongoing } }

        // Three seconds of main-looper time pass during the call, which the log's duration check
        // of at least 3000 relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        commands.onNext(CallCommand.Hangup)
        // The hangup starts the service again; the same controller gets that new intent with
        // startId 2.
        service!!.withIntent(startedService()).startCommand(0, 2)
        idleUntil { events.values().any { it is CallEvent.Disconnected } }

        // Only non-Idle states are compared by class name, so Idle emissions anywhere in the
        // stream do not change the expected order.
        val flow = events.values().filter { it !is CallEvent.Idle }.map { it.javaClass.simpleName }
        assertEquals(listOf("Calling", "Ongoing", "Disconnected"), flow)
        val ended = events.values().last().callInfo
        assertEquals("abc", ended.callId)
        // A confirmed timestamp above zero shows the call was answered, and finished marks its
        // end.
        assertTrue(ended.confirmedTimestamp > 0 && ended.finished)

        // Each blockingGet subscribes again and reruns the query on io, so idleUntil can poll
        // until the log write lands.
        val calls = koin.get<CallLogProvider>().getAllCalls().subscribeOn(Schedulers.io())
        idleUntil { calls.blockingGet().isNotEmpty() }
        // single() also fails if the call was logged more than once.
        val entry = calls.blockingGet().single()
        assertEquals("100", entry.msisdn)
        assertEquals(CallDirection.OUTGOING, entry.direction)
        assertEquals(false, entry.missedCall)
        assertTrue(entry.duration >= 3000)
    }

    @Test
    fun anErrorBroadcastReachesSubscribersAsAnError() {
        // No command and no service here: subscribers must hear the broadcast alone.
        val events = koin.get<CallInteractor>().states().test()

        // Sends the same kind of broadcast the service sends, with the error event key and an
        // empty CallInfo.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent(SipCallSource.CALL_BROADCAST_FILTER_ACTION)
                .putExtra(SipCallSource.CALL_BROADCAST_EVENT_KEY, SipCallSource.CALL_EVENT_ERROR)
                .putExtra(SipCallSource.CALL_BROADCAST_CALL_INFO, CallInfo.EMPTY)
        )
        // LocalBroadcastManager delivers through the main looper, so the looper has to be idled
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also proves that no other state, not even Idle, was emitted.
        assertTrue(events.values().single() is CallEvent.Error)
    }

    @Test
    fun aNotifyThatTimesOutEndsTheWaitOfItsOwnCallOnly() {
        val incoming = LinkedBlockingQueue<Any>()
        // Incoming calls land in the queue; a null goes in as "none" because LinkedBlockingQueue
        // rejects nulls.
        val endpoint = TorronorEndpoint("test", { incoming.put(it ?: "none") }, {}, { _, _ -> }, Handler(Looper.getMainLooper()))
        // The endpoint must start for "200" on "voice.test" before any notify can be sent.
        assertTrue(endpoint.start("200", "voice.test", app.resources.displayMetrics))
        endpoint.sendNotify("100", CallId("a"), "voice.test")
        // The first notify for a brings back a call processor within 5 s.
        assertTrue(incoming.poll(5, TimeUnit.SECONDS) is TorronorCallProcessor)

        // While the test holds the endpoint, the voice server's answers wait: b's notify stays
        // unanswered past its 5 s, and a's, sent again 4 s later, is still awaited.
        synchronized(endpoint) {
            endpoint.sendNotify("100", CallId("b"), "voice.test")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            endpoint.sendNotify("100", CallId("a"), "voice.test")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            // The looper has run 4 + 1.5 = 5.5 s since b's notify, which is past b's 5 s, but only
            // 1.5 s since a was sent again.
            assertEquals(setOf("a"), endpoint.waitingNotifyResponseList.keys)
            // No processor may arrive while the endpoint is held.
            assertTrue(incoming.isEmpty())
        }
        endpoint.stop()
    }

    private fun startedService(): Intent {
        val intent = shadowOf(app).nextStartedService
        // The class check makes sure the taken intent is for SipCallService and not another
        // started service.
        assertEquals(SipCallService::class.java.name, intent.component?.className)
        return intent
    }

    private fun idleUntil(condition: () -> Boolean) {
        // The deadline is on the wall clock; each round idles the main looper and sleeps 10 ms so
        // background threads can progress.
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            // Fails with "timed out" once 5 s pass while the condition is still false.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
