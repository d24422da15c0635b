/*
 * Runs under AppStartRunner with one local BackendServer per test instance, which is closed after
 * the test. After signIn, a bare AppCompatActivity hosts the navigator, and SettingsActivity is
 * built from the intent the navigator starts. The current screen is taken as the last resumed
 * fragment. This lets the row loop tell a sub-screen from SettingsFragment and return to settings
 * by popping the back stack.
 */
package ru.mivitra.settings.general

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.ui.MainActivity
import com.symelio.tcell.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.mivitra.settings.general.ui.SettingsFragment
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.SettingsActivity

/**
 * Signed in, the navigator's settings screen opens SettingsActivity with the general settings: the
 * rows the app lists carry words (the others are hidden with their parts), they open their
 * screens, and Language → Русский restarts the main screen in Russian.
 */
@RunWith(AppStartRunner::class)
class SettingsAppTest {

    /**
     * The server is a field so that the After method can close it.
     */
    private val server = BackendServer().start(0)

    @After
    fun close() = server.close()

    @Test
    fun theSettingsScreenOpensWithItsRows() {
        val koin = signIn(server, "992900000001")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The navigator is created for the host activity and starts an activity, so the intent is
        // read from the host's shadow.
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.SettingsScreen)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // This is evaluated on each call: it gives the last resumed fragment, or null while no
        // fragment is resumed.
        val shown = { settings.supportFragmentManager.fragments.lastOrNull { it.isResumed } }
        assertEquals(SettingsFragment::class.java, await(shown).javaClass)

        // A row counts only when it is shown and laid out with a height; any other row maps to an
        // empty string, which fails the next check.
        val words = listOf(R.id.blocking_button, R.id.sorting_button, R.id.loading_button, R.id.language_button, R.id.font_button,
            R.id.theme_button, R.id.routing_switch, R.id.save_to_gallery_switch, R.id.support_call_button)
            .map { id -> settings.findViewById<TextView>(id).let { if (it.isShown && it.height > 0) it.text.toString() else "" } }
        // Every row must have words, and no two rows may have the same words; the list itself is
        // the failure message.
        assertTrue("$words", words.none { it.isBlank() } && words.toSet().size == words.size)
        // These rows are expected to be hidden in this app.
        assertTrue(listOf(R.id.bot_switch, R.id.bot_progress_bar, R.id.calendar_button).none { settings.findViewById<View>(it).isShown })

        // Each row is tapped, the screen it opens is recorded by class name, and back returns to
        // settings before the next row is tapped.
        val opened = listOf(R.id.blocking_button, R.id.sorting_button, R.id.loading_button).map { row ->
            tap(settings.findViewById(row))
            // Waits until a resumed fragment other than SettingsFragment is on top.
            val screen: Fragment = await { shown()?.takeIf { it !is SettingsFragment } }
            settings.supportFragmentManager.popBackStack()
            await { shown() is SettingsFragment }
            screen.javaClass.simpleName
        }
        assertEquals(listOf("BlockingFragment", "SortingFragment", "LoadingFragment"), opened)

        tap(settings.findViewById(R.id.language_button))
        // Tapping Language leads to a screen, and the test waits until its Русский button is
        // shown.
        val russian = await { settings.findViewById<ViewGroup>(R.id.locale_russian_button)?.takeIf { it.isShown } }
        assertNotNull(russian.withText("Русский"))
        tap(russian)
        // Choosing Русский starts MainActivity again, and that intent is used to build it.
        val restart = await { shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        await { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.isVisible == true }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // The home tab's title in Russian shows that the restarted main screen took the new
        // language.
        assertEquals("Главная", tabs.menu.findItem(R.id.navigation_home).title.toString())
    }
}
