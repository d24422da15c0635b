package com.symelio.tcell.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import io.reactivex.Single
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.registration.domain.interactors.AuthInteractor
import ru.mivitra.registration.domain.interactors.SessionInteractor
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewState

/**
 * The other half of the start: a subscriber signs in through the app's registration steps against
 * the backend stand-in, and the launcher then shows the main screen (the balance from the backend,
 * the bottom tabs), not the language selection; the chats tab opens the chat list.
 */
@RunWith(AppStartRunner::class)
class MainActivityAppTest {

    private val server = BackendServer().start(0)

    @After
    fun close() = server.close()

    @Test
    fun withASessionTheLauncherShowsTheMainScreenAndItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        // Android tells the plib's network monitor that the device's network is up.
        Onliner.updateNetworkState()
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        val number = "992900000001"
        val auth = koin.get<AuthInteractor>()
        val asked = result(auth.login(number, "uid-1", "dev-1", false).toSingleDefault<Any>(Unit).onErrorReturn { it })
        assertTrue("$asked", asked is TorronorException.Auth.AuthenticationNeeded)
        assertTrue(result(auth.verifyCode(server.smsCode(number))))
        result(koin.get<SessionInteractor>().initSession(number, "uid-1", "dev-1", "tg"))
        // The sign-in's exclusive window ends as soon as the clock moves; Robolectric's stands still.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val fragments = main.supportFragmentManager
        await { main.sessionViewModel.observable.value == SessionViewState.SessionExists }
        await { fragments.findFragmentByTag("HomeFragment")?.isVisible == true }
        val balance = main.findViewById<TextView>(R.id.balance_amount)
        await { balance.text.isNotEmpty() }
        assertEquals("0.00", balance.text.toString())
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals(R.id.navigation_home, tabs.selectedItemId)

        tabs.selectedItemId = R.id.navigation_chats
        await { fragments.findFragmentByTag("ChatsListFragment")?.isVisible == true }
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(LanguageSelectorActivity::class.java.name in started)
    }

    /** Waits for [single], running the main looper meanwhile. */
    private fun <T : Any> result(single: Single<T>): T {
        val observer = single.test()
        await { observer.isTerminated }
        return observer.assertNoErrors().values().single()
    }

    private fun await(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
