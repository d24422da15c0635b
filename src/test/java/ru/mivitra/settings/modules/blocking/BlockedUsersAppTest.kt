package ru.mivitra.settings.modules.blocking

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.ContactsAppKit
import com.symelio.tcell.ContactsAppKit.waitFor
import com.symelio.tcell.R
import com.symelio.tcell.ui.ChigapProfileActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.component.domain.interactor.user.UserInteractor

/**
 * Two subscribers blocked as the chat blocks a sender (UserInteractor.blockUser; the contact
 * profile's block button is off in this app) show on the Blocked screen (profile → Blocked);
 * unblocking one there removes it from the screen and from the server's block list.
 */
@Config(qualifiers = "h1600dp")
@RunWith(AppStartRunner::class)
class BlockedUsersAppTest {

    private val me = "992900000001"
    private val anna = "992900000002"
    private val bob = "992900000003"

    @Test
    fun blockedUsersShowOnTheBlockedScreenAndUnblockingOneRemovesIt() = BackendServer().start(0).use { server ->
        for ((number, name) in listOf(anna to "Anna", bob to "Bob")) RawSubscriber(server, number).run {
            send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"$name"}}""")
            next("CS_PutMe_Rsp")
        }
        ContactsAppKit.signIn(server, me)
        val koin = GlobalContext.get()
        for (number in listOf(anna, bob)) {
            assertTrue(koin.get<SrvSyncStrategy>().pullProfile(number))
            assertTrue(koin.get<UserInteractor>().blockUser(number).blockingAwait(15, TimeUnit.SECONDS))
        }

        val settings = Robolectric.buildActivity(ChigapProfileActivity::class.java).setup().get()
        waitFor { settings.findViewById<View>(R.id.blocked_button) }.performClick()
        val list = waitFor { settings.supportFragmentManager.findFragmentByTag("BlockingFragment")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { names(list).size == 2 }
        assertEquals(setOf("Anna", "Bob"), names(list))

        val annaRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name_text_view).text.toString() == "Anna" }
        annaRow.findViewById<View>(R.id.unlocked_btn).performClick()
        confirm()
        waitFor { names(list).size == 1 }
        assertEquals(setOf("Bob"), names(list))
        val onServer = RawSubscriber(server, me).run {
            send("""{"id":3,"t":"BL_Get_Req","f":{}}""")
            next("BL_Get_Rsp").getAsJsonObject("list").getAsJsonArray("v").map { it.asString }
        }
        assertEquals(listOf(bob), onServer)
    }

    /** Answers the confirmation the app asks for with its positive button. */
    private fun confirm() {
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_text_view).text.toString() }.toSet()
}
