package com.symelio.tcell.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import io.reactivex.Single
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.registration.domain.interactors.AuthInteractor
import ru.mivitra.registration.domain.interactors.SessionInteractor
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.torronor.appbase.ui.RegistrationActivity

/**
 * The app's texts follow the chosen language: Русский on the language screen shows the
 * registration screen in Russian; after signing in, Тоҷикӣ in the profile restarts the main screen
 * in Tajik.
 */
@RunWith(AppStartRunner::class)
class LanguageAppTest {

    private val server = BackendServer().start(0)

    @After
    fun close() = server.close()

    @Test
    fun theChosenLanguageTranslatesTheRegistrationAndTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val first = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val selector = next(first, LanguageSelectorActivity::class.java)
        selector.findViewById<View>(R.id.russian_language_container).performClick()
        idle()
        selector.findViewById<View>(R.id.next_button).performClick()
        val registration = next(selector, RegistrationActivity::class.java)
        await { registration.findViewById<EditText>(R.id.msisdn_edit_text) != null }
        assertEquals("Номер телефона", registration.findViewById<EditText>(R.id.msisdn_edit_text).hint.toString())
        assertEquals("Я принимаю пользовательское соглашение", registration.findViewById<CheckBox>(R.id.agreement_check_box).text.toString())

        signIn("992900000002")
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        await { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.isVisible == true }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_settings
        val profile = next(main, ChigapProfileActivity::class.java)
        await { profile.findViewById<View>(R.id.language_button) != null }
        profile.findViewById<View>(R.id.language_button).performClick()
        await { profile.findViewById<View>(R.id.locale_tajik_button) != null }
        profile.findViewById<View>(R.id.locale_tajik_button).performClick()
        val restarted = next(profile, MainActivity::class.java)
        await { restarted.supportFragmentManager.findFragmentByTag("HomeFragment")?.isVisible == true }
        val tabs = restarted.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals("Асосӣ", tabs.menu.findItem(R.id.navigation_home).title.toString())
        assertEquals("Чатҳо", tabs.menu.findItem(R.id.navigation_chats).title.toString())
        val topUp = restarted.findViewById<ViewGroup>(R.id.button1left).getChildAt(0) as TextView
        assertEquals("Пур кардани тавозун", topUp.text.toString())
    }

    /** Signs [number] in against the backend stand-in, as MainActivityAppTest does. */
    private fun signIn(number: String) {
        val koin = GlobalContext.get()
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        Onliner.updateNetworkState()
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        val auth = koin.get<AuthInteractor>()
        result(auth.login(number, "uid-2", "dev-2", false).toSingleDefault<Any>(Unit).onErrorReturn { it })
        assertTrue(result(auth.verifyCode(server.smsCode(number))))
        result(koin.get<SessionInteractor>().initSession(number, "uid-2", "dev-2", "ru"))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    /** Starts the activity of [type] that [from] asked for, the way Android would. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        await { intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }; intent != null }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun <T : Any> result(single: Single<T>): T {
        val observer = single.test()
        await { observer.isTerminated }
        return observer.assertNoErrors().values().single()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        repeat(2000) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
