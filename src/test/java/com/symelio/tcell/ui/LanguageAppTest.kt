/*
 * Walks the app through two language choices, starting each following screen by hand. Under
 * Robolectric an activity start is only recorded, so next reads the recorded intent and builds
 * that activity itself. The first half picks Russian on the selector and checks the registration
 * texts. The second half signs in on the server, picks Tajik in the profile and expects
 * MainActivity to be started again with Tajik labels. The server belongs to the test instance and
 * is closed after each test.
 */
package com.symelio.tcell.ui

import android.app.Activity
import android.content.Intent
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
import com.symelio.tcell.await
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        tap(selector.findViewById(R.id.russian_language_container))
        // Runs the work posted by the language tap, so its effect is in place before Next is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tap(selector.findViewById(R.id.next_button))
        val registration = next(selector, RegistrationActivity::class.java)
        // The field is looked up again only after it exists; reading its hint any earlier would
        // hit a null view.
        await { registration.findViewById<EditText>(R.id.msisdn_edit_text) != null }
        assertEquals("Номер телефона", registration.findViewById<EditText>(R.id.msisdn_edit_text).hint.toString())
        assertEquals("Я принимаю пользовательское соглашение", registration.findViewById<CheckBox>(R.id.agreement_check_box).text.toString())

        signIn(server, "992900000002")
        // Built after sign-in from the same launcher intent, this MainActivity is expected to show
        // Home rather than the language selector.
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        await { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.isVisible == true }
        tap(main.findViewById(R.id.navigation_settings))
        val profile = next(main, ChigapProfileActivity::class.java)
        await { profile.findViewById<View>(R.id.language_button) != null }
        tap(profile.findViewById(R.id.language_button))
        val tajik = await { profile.findViewById<ViewGroup>(R.id.locale_tajik_button)?.takeIf { it.isShown } }
        // The Tajik button has to contain a view showing its own name in Tajik; the tap below goes
        // to the group itself.
        assertNotNull(tajik.withText("Тоҷикӣ"))
        tap(tajik)
        // Choosing a locale makes the profile ask for MainActivity, and building it from that
        // intent gives the restarted main screen that is checked below.
        val restarted = next(profile, MainActivity::class.java)
        await { restarted.supportFragmentManager.findFragmentByTag("HomeFragment")?.isVisible == true }
        val tabs = restarted.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals("Асосӣ", tabs.menu.findItem(R.id.navigation_home).title.toString())
        assertEquals("Чатҳо", tabs.menu.findItem(R.id.navigation_chats).title.toString())
        // The top-up label is read as the first child of the button1left group, so a change to
        // that group's layout breaks this cast.
        val topUp = restarted.findViewById<ViewGroup>(R.id.button1left).getChildAt(0) as TextView
        assertEquals("Пур кардани тавозун", topUp.text.toString())
    }

    /** Starts the activity of [type] that [from] asked for, the way Android would. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Each read of nextStartedActivity takes one intent off Robolectric's queue. Starts
        // recorded for other classes are therefore used up and skipped until one names type.
        val intent = await { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
