package com.symelio.tcell

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkRequest
import android.os.Looper
import backend.BackendServer
import backend.RawSubscriber
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.components.coredata.db.PDatabase

/**
 * With the app started and its user signed in, a message that another subscriber sends reaches the
 * app's own observers, which create the chat and store the message as incoming.
 */
@RunWith(AppStartRunner::class)
class IncomingMessageAppTest {

    @Test
    fun aMessageFromTheBackendLandsInItsChat() = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val koin = (app as App).getKoin()
        val me = "992900000001"
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        // The device's network is up and validated: the session's network monitor (set up by
        // Onliner) and WorkManager's network constraint hear of it.
        Onliner.updateNetworkState()
        val network = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = NetworkCapabilities.Builder().addCapability(NET_CAPABILITY_VALIDATED)
        NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET).build().capabilities.forEach { capabilities.addCapability(it) }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, capabilities.build())
        shadowOf(network).setDefaultNetworkActive(true)

        // Signing in as the registration screens do: the code goes by "SMS", then the session is kept.
        val registrar = koin.get<TorronorBackend.RegistrarService>()
        val refused = registrar.accountLogin(me, "uid-1", "dev-1", false).blockingGet()
        assertTrue("$refused", refused is TorronorException.Auth.AuthenticationNeeded)
        assertTrue(registrar.accountAuthenticate(AuthMethod.Kodik(server.smsCode(me))).blockingAwait(15, TimeUnit.SECONDS))
        koin.get<UserSessionProvider>().createSession(me, "uid-1", "dev-1").subscribeOn(Schedulers.io()).blockingGet()
        waitFor { SessionModel.clientOnline && SessionModel.mode.get() !is SessionMode.Exclusive }

        val other = RawSubscriber(server, "992900000002")
        other.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"hello"}}""")
        val chatId = other.next("Msg_Rsp")["chat_id"].asLong

        val messages = koin.get<PDatabase>().messageDao()
        waitFor { io { messages.getVisibleMessages(chatId) }.isNotEmpty() }
        val stored = io { messages.getVisibleMessages(chatId) }.single()
        assertEquals(listOf("hello", "992900000002", true), listOf(stored.body, stored.senderUserMsisdn, stored.isIncoming))
        assertEquals(listOf("992900000002"), io { koin.get<ChatInfoProvider>().getChatInfo(chatId).blockingGet() }.participantsMsisdn)
    }

    /** The database refuses the main thread. */
    private fun <T : Any> io(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

    /** Runs the main looper and lets the clock go on until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            Thread.sleep(200)
        }
        assertTrue("timed out", done())
    }
}
