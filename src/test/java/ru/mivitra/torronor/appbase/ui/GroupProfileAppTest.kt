package ru.mivitra.torronor.appbase.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.RawSubscriber
import com.google.gson.JsonObject
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.rbgroupchat.domain.RbGroupChatInteractor
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchatprofile.R
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination

/**
 * The owner of a group opens its profile (the role-based one), edits its name and description,
 * then leaves and deletes it: the backend drops the owner and the chat is stored as deleted.
 */
@RunWith(AppStartRunner::class)
class GroupProfileAppTest {

    @Test
    fun theOwnerEditsTheGroupThenLeavesAndDeletesIt() = BackendServer().start(0).use { server ->
        val me = "992900000001"
        val anna = RawSubscriber(server, "992900000002")
        val koin = signIn(server, me)
        assertTrue(koin.get<SrvSyncStrategy>().pullProfile("992900000002"))
        val chatId = onIo {
            koin.get<RbGroupChatInteractor>().createGroupChat(
                "Team", "About", null, listOf(ContactsItemModel(msisdn = "992900000002", displayName = "Anna")), null, emptyList()
            ).blockingGet()
        }
        // The group as another member reads it on the backend.
        fun group(): JsonObject {
            anna.send("""{"id":9,"t":"Chat_GetInfo_Req","f":{"chat_id":$chatId}}""")
            return anna.next("Chat_GetInfo_Rsp").getAsJsonObject("chats").getAsJsonArray("v")[0].asJsonObject.getAsJsonObject("f")
        }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.GroupScreen(ProfileScope.Group(chatId)))
        val profile = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val name = profile.findViewById<TextView>(R.id.contactprofile_layout_name)
        awaitTicking { name.text.toString() == "Team" }
        assertEquals("About", profile.findViewById<TextView>(R.id.contactprofile_layout_description).text.toString())

        name.performClick()
        awaitTicking { profile.findViewById<View>(R.id.contactprofile_layout_fab_accept).isShown }
        profile.findViewById<EditText>(R.id.contactprofile_layout_name_edit).setText("Team 2")
        profile.findViewById<EditText>(R.id.contactprofile_layout_description_edit).setText("New about")
        profile.findViewById<View>(R.id.contactprofile_layout_fab_accept).performClick()
        awaitTicking { group().let { it["name"].asString == "Team 2" && it["description"].asString == "New about" } }

        profile.findViewById<View>(R.id.contactprofile_layout_delete_leave_group_ll).performClick()
        awaitTicking { onIo { koin.get<ChatInfoProvider>().getChatInfo(chatId).blockingGet() }.isDeleted }
        assertEquals(listOf("992900000002"), group().getAsJsonObject("nums").getAsJsonArray("v").map { it.asJsonObject["f"].asJsonObject["num"].asString })
    }
}
