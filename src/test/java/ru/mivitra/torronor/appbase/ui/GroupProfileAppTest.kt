package ru.mivitra.torronor.appbase.ui

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.google.gson.JsonObject
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.openChat
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.withText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.cmp.plib.helpers.avatarHashToString
import ru.mivitra.feature.chat.R as ChatR
import ru.mivitra.rbcontactselector.domain.di.RbBaseContactSelectorFragment
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.RbGroupChatInteractor
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchatprofile.R
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.lib.android.utils.permissions.allReadMediaPermissions
import ru.torronor.gallery.R as GalleryR
import ru.torronor.gallery.models.remote.MediaDTO

/**
 * The owner of a group opens its profile (the role-based one), edits its name, description and
 * avatar in one save (they stay on the profile, in the stored chat and in the chat's toolbar), makes a
 * member an admin, adds two members and removes one through its row (the list shows the server's
 * members once each), then leaves and deletes it: each change reaches the backend, and the chat is
 * stored as deleted.
 */
@RunWith(AppStartRunner::class)
class GroupProfileAppTest {

    @Test
    fun theOwnerEditsTheGroupThenLeavesAndDeletesIt() = BackendServer().start(0).use { server ->
        val me = "992900000001"
        val anna = RawSubscriber(server, "992900000002")
        listOf("992900000003", "992900000004", "992900000005").forEach { RawSubscriber(server, it) }
        val koin = signIn(server, me)
        listOf("992900000002", "992900000003", "992900000004", "992900000005").forEach { assertTrue(koin.get<SrvSyncStrategy>().pullProfile(it)) }
        val chatId = onIo {
            koin.get<RbGroupChatInteractor>().createGroupChat(
                "Team", "About", null, listOf(ContactsItemModel(msisdn = "992900000002", displayName = "Anna"), ContactsItemModel(msisdn = "992900000003", displayName = "Boris")), null, emptyList()
            ).blockingGet()
        }
        // The group as another member reads it on the backend.
        fun group(): JsonObject {
            anna.send("""{"id":9,"t":"Chat_GetInfo_Req","f":{"chat_id":$chatId}}""")
            return anna.next("Chat_GetInfo_Rsp").getAsJsonObject("chats").getAsJsonArray("v")[0].asJsonObject.getAsJsonObject("f")
        }
        fun members() = group().getAsJsonObject("nums").getAsJsonArray("v").map { it.asJsonObject["f"].asJsonObject["num"].asString }
        fun storedChat() = onIo { koin.get<ChatInfoProvider>().getChatInfo(chatId).blockingGet() }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.GroupScreen(ProfileScope.Group(chatId)))
        val profile = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val name = profile.findViewById<TextView>(R.id.contactprofile_layout_name)
        awaitTicking { name.text.toString() == "Team" }
        assertEquals("About", profile.findViewById<TextView>(R.id.contactprofile_layout_description).text.toString())
        // The owner's rows hold their words.
        mapOf(
            R.id.contactprofile_layout_administrators_ll to R.string.rbgroupchat_administrators,
            R.id.contactprofile_layout_transferrights_ll to R.string.rbtransferrights_transfer_rights,
            R.id.contactprofile_layout_participants_ll to R.string.rbgroupchat_participants,
            R.id.contactprofile_layout_delete_leave_group_ll to R.string.chat_leave_group_and_delete_chat,
        ).forEach { (row, words) -> assertTrue(profile.findViewById<View>(row).withText(profile.getString(words))!!.run { isShown && width > 0 }) }

        tap(name)
        // The view is made anew after the gallery.
        fun accept() = profile.findViewById<View>(R.id.contactprofile_layout_fab_accept)
        awaitTicking { accept().isShown }
        // The fields open with the group's name and description.
        val nameEdit = profile.findViewById<EditText>(R.id.contactprofile_layout_name_edit)
        val descriptionEdit = profile.findViewById<EditText>(R.id.contactprofile_layout_description_edit)
        awaitTicking { listOf(nameEdit, descriptionEdit).all { it.isShown && it.height > 0 } }
        assertEquals("Team" to "About", nameEdit.text.toString() to descriptionEdit.text.toString())
        // An emptied name is refused with the app's toast, and the server keeps the name.
        nameEdit.setText("")
        tap(accept())
        awaitTicking { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.rbgroupchat_name_blank) }
        assertEquals("Team", group()["name"].asString)
        nameEdit.setText("Team 2")
        descriptionEdit.setText("New about")
        // A new avatar, chosen in the gallery, is uploaded with the rest (a device's storage is mounted; Robolectric's is not until told).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        tap(profile.findViewById(R.id.contactprofile_layout_avatar_edit))
        val gallery = awaitTicking { profile.supportFragmentManager.fragments.firstOrNull { it.javaClass.name.startsWith("ru.torronor.gallery") && it.isResumed } }
        // The gallery asks for the media permissions (three on Android 13+); once they are given, it loads rather than refusing.
        val ask = awaitTicking { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog
        shadowOf(profile.application).grantPermissions(*allReadMediaPermissions())
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        awaitTicking { gallery.requireView().findViewById<View>(GalleryR.id.progress_bar).takeIf { it.visibility == View.GONE } }
        val picture = File(profile.cacheDir, "picture.jpg")
        picture.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        profile.galleryComplete(listOf(MediaDTO("1", Uri.fromFile(picture), isVideo = false, isSelected = true)))
        awaitTicking { accept()?.isShown }
        tap(accept())
        awaitTicking { group().let { it["name"].asString == "Team 2" && it["description"].asString == "New about" } }
        // The avatar the chat keeps is the one the server was told to set (Chat_SetAvatar_Req).
        awaitTicking { storedChat().backendAvatarId?.let { it.avatarHashToString == group()["avatar"].asString } }
        // The new name and description stay, stored with the avatar, on the profile and in the chat's toolbar.
        val later = SystemClock.uptimeMillis() + 5000
        awaitTicking { SystemClock.uptimeMillis() >= later }
        storedChat().run { assertEquals("Team 2" to "New about", chatTitle to chatDescription) }
        assertEquals("Team 2" to "New about", name.text.toString() to profile.findViewById<TextView>(R.id.contactprofile_layout_description).text.toString())
        val title = openChat(chatId).findViewById<TextView>(ChatR.id.title_tv)
        awaitTicking { title.isShown && title.text.toString() == "Team 2" }

        // Anna is made an admin: the administrators row (counting the owner, an admin) opens the rights screen, whose add button opens the selector.
        fun adminCount() = profile.findViewById<TextView>(R.id.contactprofile_layout_administrators_count).takeIf { it.isShown && it.height > 0 }?.text.toString()
        assertEquals("1", adminCount())
        tap(profile.findViewById(R.id.contactprofile_layout_administrators_ll))
        // The rights screen opens listing its owner (the user, by number).
        awaitTicking { profile.findViewById<View>(R.id.rbtransferrights_administrators)?.withText(me)?.run { isShown && height > 0 } }
        tap(awaitTicking { profile.findViewById<View>(R.id.rbtransferrights_add_administrator)?.takeIf { it.isShown } })
        awaitTicking { profile.supportFragmentManager.fragments.any { it is RbBaseContactSelectorFragment<*, *, *> && it.isResumed } }
        profile.onRbContactsSelected(listOf(ContactsItemModel(msisdn = "992900000002", displayName = "Anna")), RbTypeSelector.ADMINISTRATOR)
        fun admins() = group().getAsJsonObject("nums").getAsJsonArray("v").map { it.asJsonObject["f"].asJsonObject }.filter { it["admin"].asBoolean }.map { it["num"].asString }
        awaitTicking { "992900000002" in admins() }
        // Back once the rights screen lists her (the app has stored the change by then).
        awaitTicking { profile.findViewById<View>(R.id.rbtransferrights_administrators).withText("Anna")?.run { isShown && height > 0 } }
        tap(profile.findViewById(R.id.rbtransferrights_toolbar_backarrow))
        awaitTicking { adminCount() == "2" }

        // Two members are added through the participants' add button and its selector; the list shows each member the server holds, once.
        fun rows() = profile.findViewById<RecyclerView>(R.id.contactprofile_layout_groupchat_participants).run { (0 until childCount).map { getChildAt(it) } }
        fun shown() = rows().filter { it.isShown }
            .map { it.findViewById<TextView>(R.id.contactprofile_item_participant_name).text.toString() }.sorted()
        tap(awaitTicking { profile.findViewById<View>(R.id.contactprofile_layout_participants_consist_edit)?.takeIf { it.isShown } })
        awaitTicking { profile.supportFragmentManager.fragments.any { it is RbBaseContactSelectorFragment<*, *, *> && it.isResumed } }
        profile.onRbContactsSelected(listOf("992900000004", "992900000005").map { ContactsItemModel(msisdn = it, displayName = it) }, RbTypeSelector.CONTACT)
        awaitTicking { members().size == 5 && shown() == members().sorted() }

        // One of them is removed through the row's delete button, which editing shows on the rows that can be removed.
        tap(awaitTicking { profile.findViewById<View>(R.id.contactprofile_layout_name)?.takeIf { it.isShown } })
        val delete = awaitTicking {
            rows().singleOrNull { it.withText("992900000005") != null }
                ?.findViewById<View>(R.id.contactprofile_item_delete)?.takeIf { it.isShown }
        }
        tap(delete)
        awaitTicking { members().size == 4 && shown() == members().sorted() }
        // The name alone is changed: the description stays.
        profile.findViewById<EditText>(R.id.contactprofile_layout_name_edit).setText("Team 3")
        tap(accept())
        awaitTicking { storedChat().run { chatTitle to chatDescription } == "Team 3" to "New about" }

        tap(profile.findViewById(R.id.contactprofile_layout_delete_leave_group_ll))
        awaitTicking { storedChat().isDeleted }
        assertEquals(listOf("992900000002", "992900000003", "992900000004"), members().sorted())
    }
}
