package ru.mivitra.settings.modules.blocking

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import com.symelio.tcell.await
import com.symelio.tcell.reportNetwork
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.ui.ChigapProfileActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.component.domain.interactor.user.UserInteractor

/**
 * Two subscribers blocked as the chat blocks a sender (UserInteractor.blockUser; the contact
 * profile's block button is off in this app) show on the Blocked screen (profile → Blocked);
 * unblocking one there removes it from the screen and from the server's block list.
 */
@RunWith(AppStartRunner::class)
class BlockedUsersAppTest {

    private val me = "992900000001"
    private val anna = "992900000002"
    private val bob = "992900000003"

    @Test
    fun blockedUsersShowOnTheBlockedScreenAndOneIsUnblockedThere() = BackendServer().start(0).use { server ->
        for ((number, name) in listOf(anna to "Anna", bob to "Bob")) RawSubscriber(server, number).run {
            send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"$name"}}""")
            next("CS_PutMe_Rsp")
        }
        val koin = GlobalContext.get()
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        reportNetwork(RuntimeEnvironment.getApplication(), up = true)
        signIn(koin, server, me)
        // A chat with each knows the sender's profile; its block action blocks the sender.
        for (number in listOf(anna, bob)) {
            assertTrue(koin.get<SrvSyncStrategy>().pullProfile(number))
            assertTrue(koin.get<UserInteractor>().blockUser(number).blockingAwait(15, TimeUnit.SECONDS))
        }

        val profile = Robolectric.buildActivity(ChigapProfileActivity::class.java).setup().get()
        tap(profile.findViewById(R.id.blocked_button))
        val list = await { profile.supportFragmentManager.findFragmentByTag("BlockingFragment")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        await { names(list) == setOf("Anna", "Bob") }

        val annaRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name_text_view).text.toString() == "Anna" }
        val unblock = annaRow.findViewById<TextView>(R.id.unlocked_btn)
        assertEquals(profile.getString(R.string.fragment_blocking_remove_dialog_confirm), unblock.text.toString())
        tap(unblock)
        tap(await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE))
        await { names(list) == setOf("Bob") }
        assertEquals(listOf(bob), koin.get<TorronorBackend.ContactService>().blacklistGet().blockingGet())
    }

    /** The names of the rows shown on the screen, laid out with a height. */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.isShown && it.height > 0 && it.top < list.height }
        .map { it.findViewById<TextView>(R.id.name_text_view).text.toString() }.toSet()
}
