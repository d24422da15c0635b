/*
 * Signs in, has a raw subscriber send a message holding a link, and waits until that message is
 * visible in the local database. It then opens the contact's profile through the app navigator and
 * the Links page of its shared content. The first row's day header is compared with the send time
 * as the platform formats it. A second subscriber repeats this while the first profile activity
 * still exists, and the second profile's first link must be that subscriber's URL. The navigator
 * starts activities through the host, so each ContactActivity is built from the host's next
 * started intent.
 */
package ru.mivitra.torronor.appbase.ui

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.linkscontent.LinksContentFragment
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.core.repo.contact.ContactsRepo

/**
 * A contact's link reaches the Links page of its shared content under the day it was sent; another
 * contact's shared content, open at the same time, lists that contact's own link.
 */
@RunWith(AppStartRunner::class)
class SharedContentAppTest {

    @Test
    fun anIncomingLinkIsListedUnderItsDay() = BackendServer().start(0).use { server ->
        val me = "992900000001"
        val anna = RawSubscriber(server, "992900000002")
        val koin = signIn(server, me)
        // The pull must succeed so the sender exists as a contact for getByMsisdn below.
        assertTrue(koin.get<SrvSyncStrategy>().pullProfile("992900000002"))
        anna.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"see https://example.com/plan"}}""")
        val sentRsp = anna.next("Msg_Rsp")
        val chatId = sentRsp["chat_id"].asLong
        // The send time is parsed from the response in its "yyyy-MM-dd HH:mm:ss Z" form and
        // becomes the day the header must show.
        val sent = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).parse(sentRsp["submit_date_time"].asString)!!
        // Waits for the first visible message in the chat, so the Links page opens on stored data.
        awaitTicking { onIo { koin.get<PDatabase>().messageDao().getVisibleMessages(chatId) }.firstOrNull() }

        val contact = onIo { koin.get<ContactsRepo>().getByMsisdn("992900000002").blockingGet() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }
            .navigate(Destination.ContactScreen(ProfileScope.Contact(contact.contactId.acpId, contact.contactId.srvId)))
        val profile = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        tap(awaitTicking { profile.findViewById<View>(ru.mivitra.contactprofile.ui.chigap.R.id.contactprofile_layout_shared_content)?.takeIf { it.isShown } })
        val links = awaitTicking {
            // The Links page is a child fragment of one of the profile's fragments, so the search
            // goes one level down into each child fragment manager.
            profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<LinksContentFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        }
        // More than one child means the day header at position 0 plus at least one link row after
        // it.
        awaitTicking { links.childCount > 1 }
        val header = links.getChildAt(0).findViewById<TextView>(R.id.title_tv).text.toString()
        // Incoming messages once read as sent at 0: "1 January 1970".
        val day = DateUtils.formatDateTime(profile, sent.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        // Case is ignored, so only the date's words and numbers have to match.
        assertEquals(day.lowercase(), header.lowercase())

        // Another contact's shared content, open at the same time, lists that contact's own link.
        val boris = RawSubscriber(server, "992900000003")
        assertTrue(koin.get<SrvSyncStrategy>().pullProfile("992900000003"))
        boris.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"see https://example.com/other"}}""")
        val borisChatId = boris.next("Msg_Rsp")["chat_id"].asLong
        // The same wait as for the first chat, keyed on Boris's chat id.
        awaitTicking { onIo { koin.get<PDatabase>().messageDao().getVisibleMessages(borisChatId) }.firstOrNull() }
        val other = onIo { koin.get<ContactsRepo>().getByMsisdn("992900000003").blockingGet() }
        koin.get<AppNavigator> { parametersOf(host) }
            .navigate(Destination.ContactScreen(ProfileScope.Contact(other.contactId.acpId, other.contactId.srvId)))
        val second = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        tap(awaitTicking { second.findViewById<View>(ru.mivitra.contactprofile.ui.chigap.R.id.contactprofile_layout_shared_content)?.takeIf { it.isShown } })
        // Position 1 is the first row after the day header. The first child of its links container
        // is the text view holding the URL. Retrying stops once that view exists.
        val link = awaitTicking {
            second.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<LinksContentFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.getChildAt(1)?.findViewById<ViewGroup>(R.id.links_ll)?.getChildAt(0) as? TextView
        }
        // The link must be laid out and visible, not only bound.
        assertTrue(link.isShown && link.height > 0)
        assertEquals("https://example.com/other", link.text.toString())
    }
}
