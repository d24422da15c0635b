/*
 * Starts a local backend on which the contact registers with a name. The test signs in, pulls the
 * contact's profile, and resolves the contact to build its ProfileScope. The navigator is started
 * from a bare host activity, and ContactActivity is built from the intent it recorded. The test
 * follows the chat button through the write options sheet to the ChatActivity intent, then checks
 * that the intent carries the chat id the provider gives for that number.
 */
package ru.mivitra.torronor.appbase.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import io.reactivex.schedulers.Schedulers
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
import ru.mivitra.contactprofile.ui.chigap.R
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.core.repo.contact.ContactsRepo

/**
 * Signed in, with a known contact: the navigator opens the contact's profile in ContactActivity,
 * the profile shows the contact, and its chat button opens the private chat with them.
 */
@RunWith(AppStartRunner::class)
class ContactActivityAppTest {

    private val me = "992900000001"
    private val anna = "992900000002"

    @Test
    fun theProfileShowsTheContactAndItsChatButtonOpensThePrivateChat() {
        val server = BackendServer().start(0)
        // Another subscriber signs up on the backend and sets its name.
        RawSubscriber(server, anna).run {
            send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"Anna"}}""")
            next("CS_PutMe_Rsp")
        }
        // signIn gives the Koin container that the rest of the test takes its components from.
        val koin = signIn(server, me)
        // Must succeed before getByMsisdn can find the contact locally.
        assertTrue(koin.get<SrvSyncStrategy>().pullProfile(anna))
        val contact = koin.get<ContactsRepo>().getByMsisdn(anna).subscribeOn(Schedulers.io()).blockingGet()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The scope is built from both parts of the contact's id.
        koin.get<AppNavigator> { parametersOf(host) }
            .navigate(Destination.ContactScreen(ProfileScope.Contact(contact.contactId.acpId, contact.contactId.srvId)))
        val profile = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val name = profile.findViewById<TextView>(R.id.contactprofile_layout_name)
        // The name arrives asynchronously, so the test polls until it shows.
        await { name.text.toString() == "Anna" }
        // Only digits are compared, because the shown number may carry formatting characters.
        assertEquals(anna, profile.findViewById<TextView>(R.id.contactprofile_layout_phone_number_tv).text.toString().filter { it.isDigit() })

        tap(profile.findViewById(R.id.contactprofile_layout_chat_iv))
        // The sheet is found by its tag; its view is null until the sheet has been created.
        val write = await { profile.supportFragmentManager.findFragmentByTag("StartWriteBottomSheet")?.view }
        // The sheet must offer the in-app option first and the GSM option second, with these exact
        // texts.
        assertEquals(listOf(R.string.activity_contact_message_via_torronor, R.string.activity_contact_message_via_gsm).map(profile::getString), listOf(R.id.write_chigap_tv, R.id.write_sms_tv).map { write.findViewById<TextView>(it).text.toString() })
        tap(write.findViewById(R.id.write_chigap_layout))

        val chat = await { shadowOf(profile).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        val chatId = koin.get<ChatInfoProvider>().getPrivateChatIdByMsisdn(anna).subscribeOn(Schedulers.io()).blockingGet()
        // Reads the chat id from the provider after the tap. A missing extra falls back to -1 and
        // fails the check.
        assertEquals(chatId, chat.getLongExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHAT_ID", -1))
        server.close()
    }
}
