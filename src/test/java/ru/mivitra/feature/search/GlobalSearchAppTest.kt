package ru.mivitra.feature.search

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ru.mivitra.feature.search.search.SearchFragment

/**
 * A word that only a message from another subscriber holds, typed on the global search screen,
 * shows that message's row with the sender's chat; so does a word typed after leaving the app and
 * coming back.
 */
@RunWith(AppStartRunner::class)
class GlobalSearchAppTest {

    @Test
    fun theGlobalSearchShowsTheRowOfAMessageThatHoldsTheWord(): Unit = BackendServer().start(0).use { server ->
        val me = "992900000001"
        signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        anna.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"fresh pomegranate juice"}}""")
        anna.next("Msg_Rsp")
        anna.send("""{"id":4,"t":"Msg_Req","f":{"dnum":"$me","text":"ripe quince jam"}}""")
        anna.next("Msg_Rsp")

        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val main = controller.get()
        awaitTicking { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.isVisible }
        main.openSearchScreen()
        val search = awaitTicking { (main.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment?)?.view }
        tap(search.findViewById(R.id.item_search))
        val field = awaitTicking { search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.takeIf { it.isShown } }
        // Until the typing pause ends, the list shows the recent chats, whose row holds the last
        // message; the search's row is the one that holds the word.
        field.setText("pomegranate")

        val message = awaitTicking {
            val results = search.findViewById<RecyclerView>(R.id.search_result_recycler_view)
            results?.findViewById<TextView>(R.id.search_chat_item_message)?.takeIf { it.isShown && it.width > 0 && it.height > 0 && "pomegranate" in it.text }
        }
        assertEquals("fresh pomegranate juice", message.text.toString())

        // The user leaves the app (Home) and comes back to the search screen: typing searches again.
        controller.pause().stop().restart().resume()
        field.setText("quince")
        val found = awaitTicking {
            val results = search.findViewById<RecyclerView>(R.id.search_result_recycler_view)
            results?.findViewById<TextView>(R.id.search_chat_item_message)?.takeIf { it.isShown && it.height > 0 && "quince" in it.text }
        }
        assertEquals("ripe quince jam", found.text.toString())
    }
}
