package com.symelio.tcell

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkRequest
import android.os.Looper
import backend.BackendServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel

/** Signs [me] in against [server] as the registration screens do, with the device's network up. */
fun signInForChats(server: BackendServer, me: String) {
    val koin = GlobalContext.get()
    koin.get<EndpointUrlProvider>().setChosen(server.url())
    // The device's network is up and validated: the session's network monitor (set up by Onliner)
    // and WorkManager's network constraint hear of it.
    Onliner.updateNetworkState()
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val capabilities = NetworkCapabilities.Builder().addCapability(NET_CAPABILITY_VALIDATED)
    NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET).build().capabilities.forEach { capabilities.addCapability(it) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities.build())
    shadowOf(connectivity).setDefaultNetworkActive(true)
    val registrar = koin.get<TorronorBackend.RegistrarService>()
    registrar.accountLogin(me, "uid-1", "dev-1", false).blockingGet()
    assertTrue(registrar.accountAuthenticate(AuthMethod.Kodik(server.smsCode(me))).blockingAwait(15, TimeUnit.SECONDS))
    koin.get<UserSessionProvider>().createSession(me, "uid-1", "dev-1").subscribeOn(Schedulers.io()).blockingGet()
    // The sign-in's exclusive mode ends by the clock, which stands still under Robolectric.
    chatsWaitFor { SessionModel.clientOnline && SessionModel.mode.get() !is SessionMode.Exclusive }
}

/** Runs the main looper and lets the clock go on until [read] gives something other than null or false. */
fun <T : Any> chatsWaitFor(read: () -> T?): T {
    repeat(150) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.takeIf { it != false }?.let { return it }
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        Thread.sleep(200)
    }
    throw AssertionError("timed out")
}

/** The database refuses the main thread. */
fun <T : Any> onIo(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()
