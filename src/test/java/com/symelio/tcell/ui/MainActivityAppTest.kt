/*
 * Signs a number in on a backend server owned by the test instance, then builds MainActivity from
 * the launcher intent and follows it by polling. First the session view model must report
 * SessionExists. Then Home must be visible, its balance must show 0.00 from the backend, and Home
 * must be the selected tab. Tapping the chats tab must bring up ChatsListFragment. Every activity
 * start recorded along the way is read, and none of them may be the language selector.
 */
package com.symelio.tcell.ui

import android.content.Intent
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import com.symelio.tcell.await
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewState

/**
 * The other half of the start: a subscriber signs in against the backend stand-in, and the
 * launcher then shows the main screen (the balance from the backend, the bottom tabs), not the
 * language selection; the chats tab opens the chat list.
 */
@RunWith(AppStartRunner::class)
class MainActivityAppTest {

    private val server = BackendServer().start(0)

    @After
    fun close() = server.close()

    @Test
    fun withASessionTheLauncherShowsTheMainScreenAndItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        signIn(server, "992900000001")

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val fragments = main.supportFragmentManager
        await { main.sessionViewModel.observable.value == SessionViewState.SessionExists }
        await { fragments.findFragmentByTag("HomeFragment")?.isVisible == true }
        val balance = main.findViewById<TextView>(R.id.balance_amount)
        // The balance text starts empty, so the test waits for any text before comparing; without
        // the wait the assert could run before the value arrives.
        await { balance.text.isNotEmpty() }
        assertEquals("0.00", balance.text.toString())
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals(R.id.navigation_home, tabs.selectedItemId)

        tap(tabs.findViewById(R.id.navigation_chats))
        await { fragments.findFragmentByTag("ChatsListFragment")?.isVisible == true }
        // generateSequence stops at the first null, so this drains every recorded start into a
        // list of class names, including starts from before the tap.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(LanguageSelectorActivity::class.java.name in started)
    }
}
