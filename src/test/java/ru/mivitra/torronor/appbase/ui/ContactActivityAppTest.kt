package ru.mivitra.torronor.appbase.ui

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel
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
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val server = BackendServer().start(0)
        // Another subscriber signs up on the backend and sets its name.
        RawSubscriber(server, anna).run {
            send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"Anna"}}""")
            next("CS_PutMe_Rsp")
        }
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        // As Android does on registration, the app's network monitor hears of the network.
        Onliner.updateNetworkState()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }

        val registrar = koin.get<TorronorBackend.RegistrarService>()
        registrar.accountLogin(me, "uid-1", "dev-1", false).blockingGet()
        assertTrue(registrar.accountAuthenticate(AuthMethod.Kodik(server.smsCode(me))).blockingAwait(15, TimeUnit.SECONDS))
        koin.get<UserSessionProvider>().createSession(me, "uid-1", "dev-1").subscribeOn(Schedulers.io()).blockingGet()
        // The sign-in's exclusive mode ends by the clock, which stands still under Robolectric.
        var waits = 0
        while ((!SessionModel.clientOnline || SessionModel.mode.get() is SessionMode.Exclusive) && waits++ < 50) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(200)
        }
        assertTrue(koin.get<SrvSyncStrategy>().pullProfile(anna))
        val contact = koin.get<ContactsRepo>().getByMsisdn(anna).subscribeOn(Schedulers.io()).blockingGet()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }
            .navigate(Destination.ContactScreen(ProfileScope.Contact(contact.contactId.acpId, contact.contactId.srvId)))
        val profile = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val name = profile.findViewById<TextView>(R.id.contactprofile_layout_name)
        waitFor { name.text.toString() == "Anna" }
        assertEquals(anna, profile.findViewById<TextView>(R.id.contactprofile_layout_phone_number_tv).text.toString().filter { it.isDigit() })

        profile.findViewById<View>(R.id.contactprofile_layout_chat_iv).performClick()
        val write = waitFor { profile.supportFragmentManager.findFragmentByTag("StartWriteBottomSheet")?.view }
        assertEquals(listOf(R.string.activity_contact_message_via_torronor, R.string.activity_contact_message_via_gsm).map(profile::getString), listOf(R.id.write_chigap_tv, R.id.write_sms_tv).map { write.findViewById<TextView>(it).text.toString() })
        write.findViewById<View>(R.id.write_chigap_layout).performClick()

        val chat = waitFor { shadowOf(profile).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        val chatId = koin.get<ChatInfoProvider>().getPrivateChatIdByMsisdn(anna).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(chatId, chat.getLongExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHAT_ID", -1))
        server.close()
    }

    /** Runs the main looper until [read] gives something; the app works on its own threads. */
    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.takeIf { it != false }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
