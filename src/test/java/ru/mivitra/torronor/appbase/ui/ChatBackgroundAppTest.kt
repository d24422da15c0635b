/*
 * Runs two local servers: the backend for sign-in and the profile, and a portal that serves
 * background images and logs what it serves. The app is pointed at the portal's backgrounds URL
 * before sign-in. The test opens the contact's profile through the navigator, opens the chooser
 * and picks the first entry. It then polls the settings store for that contact's scope until the
 * chosen image's URL is saved. Each await retries its block until it gives a non-null or true
 * value.
 */
package ru.mivitra.torronor.appbase.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.ContentAppSupport.chooseContentUrl
import com.symelio.tcell.R
import com.symelio.tcell.await
import com.symelio.tcell.di.ContentUrlByPrefs
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import portal.PortalServer
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.utils.toSettingsScope
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.core.repo.contact.ContactsRepo

/**
 * Contact profile → chat background: the chooser lists the media server's backgrounds beside the
 * app's default, and the one chosen is saved for that chat.
 */
@RunWith(AppStartRunner::class)
class ChatBackgroundAppTest {

    private val anna = "992900000002"

    @Test
    fun theChooserListsTheServersBackgroundsAndSavesTheOneChosen() {
        val server = BackendServer().start(0)
        val portal = PortalServer().start(0)
        portal.addBackground("blue.png", 0x90caf9)
        portal.addBackground("green.png", 0xa5d6a7)
        // The app shows its own default in place of the list's last.
        portal.addBackground("default.png", 0xffffff)
        // Stores the portal's backgrounds URL as the one the app uses for chat backgrounds, before
        // sign-in.
        chooseContentUrl(ContentUrlByPrefs.CHAT_BACKGROUNDS_URL_CHOSEN, portal.backgroundsUrl())
        // Only registers the contact on the backend so that pullProfile finds it; no name is set.
        RawSubscriber(server, anna)
        val koin = signIn(server, "992900000001")
        assertTrue(koin.get<SrvSyncStrategy>().pullProfile(anna))
        val contact = koin.get<ContactsRepo>().getByMsisdn(anna).subscribeOn(Schedulers.io()).blockingGet()
        val scope = ProfileScope.Contact(contact.contactId.acpId, contact.contactId.srvId)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.ContactScreen(scope))
        val profile = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        tap(await { profile.findViewById<View>(R.id.contactprofile_layout_functions_chatbackground) })
        // Three items: the two server backgrounds, plus the app's own default in place of the
        // third one added.
        val list = await { profile.findViewById<RecyclerView>(R.id.chatbackgroundselector_recycler)?.takeIf { it.adapter?.itemCount == 3 } }
        // Waits until the portal has logged requests for both non-default images under
        // drawable-mdpi.
        await { portal.served().containsAll(listOf("blue.png", "green.png").map { "/download/Android_Backgrounds/drawable-mdpi/$it" }) }
        // Looks inside the holder at position 0; it gives null until that row is bound, so the
        // awaits that use it retry.
        fun blue(id: Int) = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(id)
        tap(await { blue(R.id.chatbackgroundselector_item_image) })
        // The check view turns enabled once the first entry is selected.
        await { blue(R.id.chatbackgroundselector_item_check)?.isEnabled }
        tap(profile.findViewById(R.id.chatbackgroundselector_savebutton))

        // The saved value is expected to be the same image's full URL under the portal's
        // backgrounds URL.
        val url = portal.backgroundsUrl() + "drawable-mdpi/blue.png"
        val settings = koin.get<SettingsProvider>()
        // The save is asynchronous, so the settings for this contact's scope are read again until
        // the background entry holds the URL.
        await {
            settings.getSettings(scope.toSettingsScope()).subscribeOn(Schedulers.io()).blockingGet()
                .any { it.name == "ru.mivitra.coredata.CHATBACKGROUND" && it.value == url }
        }
        server.close()
        portal.close()
    }
}
