/*
 * Runs the plib backend against a local BackendServer. A login for "100" is refused until the SMS
 * code the server issued is sent, after which the session goes online. A private chat with "200"
 * then carries a message, and a raw subscriber for "200" must receive it with the same text,
 * sender and index. setUp starts Koin with plibModule and test singles that point the endpoint at
 * the server, then sets up the network state, and tearDown stops Koin and closes the server.
 * Services are fetched through KoinJavaComponent.get.
 */
package ru.mivitra.cmp.plib.api

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import backend.BackendServer
import backend.RawSubscriber
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.cmp.plib.api.interactors.TorronorSessionTerminator
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.api.session.OnNonexclusiveOnlineCallback
import ru.mivitra.cmp.plib.api.session.PlibAdapterParams
import ru.mivitra.cmp.plib.api.session.TorronorBackendUrl
import ru.mivitra.cmp.plib.api.session.TorronorClientParams
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.PlibFeatureSupportToggles
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.di.PLibComponent
import ru.mivitra.cmp.plib.di.plibModule
import ru.mivitra.shared.feature.toggles.FeatureFlag

// Its own looper mode gives it its own sandbox: the plib session lives in process-wide objects.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class PlibTorronorBackendTest {

    /**
     * The server is created per test instance, before setUp runs, and its url() is what the client
     * is given.
     */
    private val server = BackendServer().start(0)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // All four feature toggles are ENABLED.
        val flags = PlibFeatureSupportToggles(FeatureFlag.ENABLED, FeatureFlag.ENABLED, FeatureFlag.ENABLED, FeatureFlag.ENABLED)
        startKoin {
            androidContext(app)
            modules(plibModule, module {
                // The chosen endpoint URL is the local server's.
                single<EndpointUrlProvider> { ChosenUrl(server.url()) }
                single { TorronorBackendUrl("localhost", 0, "http") }
                // Both the adapter and plib timeouts are set to 10.
                single { PlibAdapterParams(adapterTimeout = 10, plibTimeout = 10) }
                single { PLibComponent.Config(appVersionCode = 1, appUserAgentString = "test", plibFeatureSupportToggles = flags) }
                single { TorronorClientParams() }
                // An anonymous subclass that overrides nothing.
                single<TorronorSessionTerminator> { object : TorronorSessionTerminator() {} }
                // The nonexclusive-online callback does nothing.
                single { OnNonexclusiveOnlineCallback { } }
                single<SipConfRepository> { NoConfs }
            })
        }
        // The network state is refreshed, and the shadow ConnectivityManager then reports the
        // default network as active, before any test call.
        Onliner.updateNetworkState()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(true)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun signsInWithTheSmsCodeAndSendsAMessageToAnotherSubscriber() {
        // A raw subscriber for "200" on the same server reads what reaches the other party.
        val other = RawSubscriber(server, "200")
        val registrar = get<TorronorBackend.RegistrarService>(TorronorBackend.RegistrarService::class.java)

        // blockingGet returns the refusal as a value, so the Single emits the exception instead of
        // failing with it.
        val refused = registrar.accountLogin("100", "uid-100", "dev-100", false).blockingGet()
        assertTrue("$refused", refused is TorronorException.Auth.AuthenticationNeeded)
        // The code comes from the server for "100"; blockingAwait with a timeout returns false if
        // time runs out, which fails the assertion.
        assertTrue(registrar.accountAuthenticate(AuthMethod.Kodik(server.smsCode("100"))).blockingAwait(15, TimeUnit.SECONDS))
        // Online follows the answer; the sign-in's exclusive mode then ends by the clock, which
        // stands still under Robolectric.
        var waits = 0
        // Up to 50 rounds, each advancing the shadow clock by 1 s and sleeping 200 ms, so at most
        // about 50 s of shadow time and 10 s of real time.
        while ((!SessionModel.clientOnline || SessionModel.mode.get() is SessionMode.Exclusive) && waits++ < 50) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(200)
        }
        assertTrue(SessionModel.clientOnline)

        val chats = get<TorronorBackend.ChatService>(TorronorBackend.ChatService::class.java)
        // The 10 s timeouts turn a lost answer into a TimeoutException.
        val chatId = chats.chatCreatePrivate("200").timeout(10, TimeUnit.SECONDS).blockingGet()
        val messages = get<TorronorBackend.MessageService>(TorronorBackend.MessageService::class.java)
        val sent = messages.messageSend(ChatMessage.Outgoing(chatId, true, "100", "200", text = "hello"), RequestIdProvider.next, false).timeout(10, TimeUnit.SECONDS).blockingGet()

        // Reads the next Msg_Ind the other subscriber gets.
        val received = other.next("Msg_Ind")
        assertEquals("hello", received["text"].asString)
        assertEquals("100", received["snum"].asString)
        // The index the receiver sees must equal the messageId the sender got back.
        assertEquals(sent.messageId, received["msg_index"].asLong)
    }

    /**
     * Holds one URL: setChosen replaces it, both getters return it, and setDefault and clearChosen
     * do nothing.
     */
    private class ChosenUrl(private var url: String) : EndpointUrlProvider {
        override fun onStartApplication() = Unit
        override fun getChosen() = url
        override fun getChosenOrDefault() = url
        override fun setChosen(url: String) { this.url = url }
        override fun setDefault(url: String) = Unit
        override fun clearChosen() = Unit
    }

    /**
     * A conference repository with no conferences: both observables never emit, and the writes are
     * dropped.
     */
    private object NoConfs : SipConfRepository {
        override fun observeStateByChatId(chatId: Long) = Observable.never<ru.mivitra.android.torronor.sip.api.conf.CallState>()
        override fun observeAllStates() = Observable.never<ru.mivitra.android.torronor.sip.api.conf.CallStates>()
        override fun addOrReplace(conf: ru.mivitra.android.torronor.sip.api.conf.ActiveConf) = Unit
        override fun updateStateBySipService(chatId: Long, state: ru.mivitra.android.torronor.sip.api.conf.ConfState) = Unit
        override fun requestActiveConfs() = Disposables.empty()
    }
}
