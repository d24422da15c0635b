/*
 * Drives the app end to end under Robolectric. A BackendServer started on port 0 holds the data: a
 * signed-in number, plus two RawSubscribers that each send one Msg_Req addressed to that number.
 * The launcher intent then builds MainActivity. Each step waits through awaitTicking before the
 * next lookup, and that order matters, because a later lookup finds nothing until the earlier
 * screen has settled. The path runs from Home to the chats list, to two stacked rows, to the
 * toolbar's overflow popup, and ends at the search fragment.
 */
package com.symelio.tcell.ui

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.withText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.chatlist.impl.adapter.chigap.R as ChatsR
import ru.mivitra.feature.search.search.SearchFragment

/**
 * Two subscribers write to the signed-in user: the Chats tab lists both chats as two rows over
 * nothing of Home, and its toolbar's search opens the global search.
 */
@RunWith(AppStartRunner::class)
class ChatsTabAppTest {

    @Test
    fun theChatsTabListsEveryChatAndItsSearchOpensTheGlobalSearch() {
        val server = BackendServer().start(0)
        val me = "992900000001"
        signIn(server, me)
        // Both messages go to me from different numbers, so the list is expected to hold one chat
        // per sender. That is why the wait below is for exactly two children.
        RawSubscriber(server, "992900000002").send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"fresh pomegranate juice"}}""")
        RawSubscriber(server, "992900000003").send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"hello"}}""")

        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val fragments = main.supportFragmentManager
        awaitTicking { fragments.findFragmentByTag("HomeFragment")?.isVisible }
        tap(main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).findViewById(R.id.navigation_chats))
        awaitTicking { fragments.findFragmentByTag("ChatsListFragment")?.isVisible }
        assertFalse(fragments.findFragmentByTag("HomeFragment")!!.isVisible)

        val list = main.findViewById<RecyclerView>(ChatsR.id.chatslist_recycler)
        awaitTicking { list.childCount == 2 }
        // The rows must not overlap: the first row's bottom edge has to be at or above the second
        // row's top edge.
        assertTrue(list.getChildAt(0).bottom <= list.getChildAt(1).top)

        // The search sits in the toolbar's overflow menu.
        val toolbar = main.findViewById<Toolbar>(R.id.main_toolbar)
        awaitTicking { toolbar.menu.findItem(ChatsR.id.chatslist_menu_search)?.isVisible }
        val more = ArrayList<View>().also {
            // The overflow button has no text, so it is found by its content description, which is
            // appcompat's overflow label. single() below fails if no view matches or if more than
            // one does.
            toolbar.findViewsWithText(it, main.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }
        tap(more.single())
        val menu = awaitTicking { shadowOf(app).latestPopupWindow?.contentView?.withText(main.getString(ChatsR.string.lists_search)) }
        // The matched text sits somewhere inside a row of the popup's AdapterView. Climbing
        // parents until the view whose parent is the AdapterView gives the row itself, and the row
        // is what takes the tap.
        tap(generateSequence(menu) { it.parent as? View }.first { it.parent is AdapterView<*> })
        // The cast makes the wait throw if a fragment under that tag is of another type.
        awaitTicking { fragments.findFragmentByTag("SearchFragment")?.takeIf { it.isVisible } as SearchFragment? }
        server.close()
    }
}
