package com.symelio.tcell

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import backend.BackendServer
import com.symelio.tcell.di.ContentUrlByPrefs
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

/**
 * What the tests of the content stand-in (portal.PortalServer) share through the started App:
 * the content_url setting, a subscriber signed in on the backend stand-in, waiting on the app.
 */
object ContentAppSupport {

    fun chooseContentUrl(key: String, url: String) {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences(ContentUrlByPrefs.CONTENT_URL_PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(key, url).commit()
    }

    /** Signs [number] in as the registration screens do, until the session is online and shared. */
    fun signIn(server: BackendServer, number: String) {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        // Robolectric tells no listener that a network is up.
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
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.takeIf { it != false }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
