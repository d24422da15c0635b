/*
 * Sets up the session and one saved private chat straight through Koin's providers, with no
 * backend. It then builds ChatActivity from the intent that the navigator started from a bare host
 * activity. await polls until the chat fragment is visible and the title has text, because the
 * toolbar tap depends on that state. The intent started by the tap is then checked field by field.
 */
package ru.mivitra.torronor.appbase.ui

import android.content.Intent
import android.provider.ContactsContract
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.tap
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination

/**
 * With a session, the app's navigator opens a private chat in ChatActivity, and a tap on the
 * chat's toolbar asks for the partner's profile: a number that is no contact leads to the
 * new-contact form.
 */
@RunWith(AppStartRunner::class)
class ChatActivityAppTest {

    @Test
    fun aChatOpensAndItsToolbarLeadsAnUnknownNumberToTheNewContactForm() {
        val koin = GlobalContext.get()
        // subscribeOn(io) runs the write on an io thread, and blockingGet waits for it to complete
        // before the screen opens.
        koin.get<UserSessionProvider>().createSession("992900000001", "session", "device")
            .subscribeOn(Schedulers.io()).blockingGet()
        koin.get<ChatInfoProvider>().saveChats(
            listOf(ChatInfo(chatId = 7, chatType = ChatType.PRIVATE, chatTitle = "Ann", participantsMsisdn = listOf("992900000002")))
        ).subscribeOn(Schedulers.io()).blockingAwait()

        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(from) }.navigate(Destination.ChatScreen(7))
        // The host's shadow keeps the intent the navigator started, because Robolectric does not
        // open the activity itself.
        val opened = shadowOf(from).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component?.className)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        // Polls until the fragment with this tag exists and is visible; it is null until then.
        val fragment = await { chat.supportFragmentManager.findFragmentByTag("ChatFragment")?.takeIf { it.isVisible } }
        assertTrue(fragment is ChatFragment)
        // The toolbar takes its click once the chat's state has come in and named the chat.
        await { chat.findViewById<TextView>(R.id.title_tv)?.text?.takeIf { it.isNotEmpty() } }

        tap(chat.findViewById<Toolbar>(R.id.toolbar))
        // The new-contact form is expected as an insert intent for a raw contact, prefilled with
        // the partner's number and, as the name, the chat title saved above.
        val form = await { shadowOf(chat).nextStartedActivity }
        assertEquals(Intent.ACTION_INSERT, form.action)
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, form.type)
        assertEquals("992900000002", form.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals("Ann", form.getStringExtra(ContactsContract.Intents.Insert.NAME))
    }
}
