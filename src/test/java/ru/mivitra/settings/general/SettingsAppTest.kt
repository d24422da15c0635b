package ru.mivitra.settings.general

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.signIn
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Signed in, the navigator's settings screen opens SettingsActivity with the general settings, and
 * its rows open their screens.
 */
@RunWith(AppStartRunner::class)
class SettingsAppTest {

    private val server = BackendServer().start(0)

    @After
    fun close() = server.close()

    @Test
    fun theSettingsScreenOpensWithItsRows() {
        val koin = signIn(server, "992900000001")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.SettingsScreen)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val shown = { settings.supportFragmentManager.fragments.lastOrNull { it.isResumed } }
        assertEquals(SettingsFragment::class.java, await(shown).javaClass)

        val opened = listOf(R.id.blocking_button, R.id.sorting_button, R.id.loading_button).map { row ->
            settings.findViewById<View>(row).performClick()
            val screen: Fragment = await { shown()?.takeIf { it !is SettingsFragment } }
            settings.supportFragmentManager.popBackStack()
            await { shown() is SettingsFragment }
            screen.javaClass.simpleName
        }
        assertEquals(listOf("BlockingFragment", "SortingFragment", "LoadingFragment"), opened)
    }
}
