package ru.mivitra.profile

import android.net.ConnectivityManager
import android.os.Looper
import backend.BackendServer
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

/** Signs [number] in on the started app against [server], as ContactActivityAppTest does. */
fun signIn(server: BackendServer, number: String) {
    val app = RuntimeEnvironment.getApplication()
    val koin = GlobalContext.get()
    koin.get<EndpointUrlProvider>().setChosen(server.url())
    Onliner.updateNetworkState()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    val registrar = koin.get<TorronorBackend.RegistrarService>()
    registrar.accountLogin(number, "uid-1", "dev-1", false).blockingGet()
    assertTrue(registrar.accountAuthenticate(AuthMethod.Kodik(server.smsCode(number))).blockingAwait(15, TimeUnit.SECONDS))
    koin.get<UserSessionProvider>().createSession(number, "uid-1", "dev-1").subscribeOn(Schedulers.io()).blockingGet()
    // The sign-in's exclusive mode ends by the clock, which stands still under Robolectric.
    var waits = 0
    while ((!SessionModel.clientOnline || SessionModel.mode.get() is SessionMode.Exclusive) && waits++ < 50) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        Thread.sleep(200)
    }
}

/** Runs the main looper until [read] gives something other than null or false. */
fun <T : Any> waitFor(read: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.takeIf { it != false }?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
