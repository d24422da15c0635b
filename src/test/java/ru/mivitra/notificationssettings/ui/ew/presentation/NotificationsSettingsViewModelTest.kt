/*
 * Tests NotificationsSettingsViewModel over a real DbSettingsProvider on an in-memory database.
 * The first test posts a ChangeSetting intent to the view model directly and reads its state
 * stream. The second opens NotificationsSettingsFragment for one contact and feeds it a
 * ringtone-picker result. Both pass recording fakes of the channel gateways: the general one
 * appends a label to channelChanges on each call. Only the second test starts Koin, which the
 * fragment uses to get its helpers and its view model.
 */
package ru.mivitra.notificationssettings.ui.ew.presentation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.notificationssettings.domain.NotificationsSettingsCustomChannelsGateway
import ru.mivitra.notificationssettings.domain.NotificationsSettingsGeneralChannelsGateway
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.helpers.ContactHelper
import ru.mivitra.notificationssettings.domain.helpers.NotificationsSettingsHelper
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.mvi.NotificationsSettingsIntent
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect
import ru.mivitra.notificationssettings.ui.chigap.presentation.NotificationsSettingsFragment
import ru.mivitra.notificationssettings.ui.ew.di.NotificationsSettingsComponent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsSettingsViewModelTest {

    private val db = PDatabase.getInstance(
        RuntimeEnvironment.getApplication(),
        CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false)
    )

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    /**
     * generalChannels fills this list in call order, and each test instance starts with an empty
     * list.
     */
    private val channelChanges = mutableListOf<String>()

    private val generalChannels = object : NotificationsSettingsGeneralChannelsGateway {
        override fun changeMessageSoundSettings() { channelChanges += "message sound" }
        override fun changeIncallSoundSettings() { channelChanges += "call sound" }
        override fun changeIncallVibrationSettings() { channelChanges += "call vibration" }
    }

    /**
     * The per-chat and per-contact channel calls are ignored here; the tests check the stored
     * settings instead.
     */
    private val customChannels = object : NotificationsSettingsCustomChannelsGateway {
        override fun changeMessageSoundSettings(chatId: Long) = Unit
        override fun changeMessageSoundSettings(msisdn: String) = Unit
        override fun changeIncallSoundSettings(msisdn: String) = Unit
        override fun disableMessageSoundSettings(chatId: Long) = Unit
        override fun disableMessageSoundSettings(msisdn: String) = Unit
        override fun disableIncallSoundSettings(msisdn: String) = Unit
    }

    @Test
    fun chosenCallSoundIsStoredAppliedToItsChannelAndShownWithTheDefaults() {
        val viewModel = NotificationsSettingsViewModel(
            NotificationsSettingsInteractor(DbSettingsProvider(db)), SettingsScope.General, customChannels, generalChannels
        )
        // The view model must later show this sound's filePath as the CALL_SOUND string value.
        val sound = SettingValueSoundSelect.CustomSound("content://media/internal/audio/media/7")

        viewModel.postIntent(
            NotificationsSettingsIntent.ChangeSetting(NotificationsSettingItem(SettingName.CALL_SOUND, sound, SettingsScope.General))
        )

        // The state stream can emit states from before the change lands. The filter waits for the
        // first state whose CALL_SOUND shows the new path, and after 5 seconds blockingFirst
        // throws instead.
        val shown = viewModel.state
            .filter { state -> state.payload.any { it.name == SettingName.CALL_SOUND && it.value.stringValue == sound.filePath } }
            .timeout(5, TimeUnit.SECONDS)
            .blockingFirst()
            .payload
        // The payload holds every SettingName in declaration order, not only the one that changed.
        assertEquals(SettingName.values().toList(), shown.map { it.name })
        // NOTIFICATION was never set, so it is shown with the switchable default.
        assertEquals(SettingTypeSwitchable.DEFAULT, shown.first { it.name == SettingName.NOTIFICATION }.value)
        // Changing the call sound reached the call-sound channel exactly once, and no other
        // general channel.
        assertEquals(listOf("call sound"), channelChanges)
    }

    @Test
    fun soundPickedOnTheScreenOfAContactWithNoKnownNumberIsKeptForThatContact() {
        val settings = DbSettingsProvider(db)
        // These beans are what the fragment resolves: ContactHelper over a fake, the settings
        // helper over the same provider, every sound option, and a view model built for whatever
        // SettingsScope is passed in.
        startKoin {
            modules(module {
                single { ContactHelper(fakeOf()) }
                single { NotificationsSettingsHelper(NotificationsSettingsInteractor(settings)) }
                single { NotificationsSettingsComponent.AvailableSoundOptions(SettingTypeSoundSelect.values().toSet()) }
                viewModel { (scope: SettingsScope) -> NotificationsSettingsViewModel(NotificationsSettingsInteractor(settings), scope, customChannels, generalChannels) }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = NotificationsSettingsFragment.newInstance(SettingsScope.Contact(7))
        // commitNow makes the fragment ready before onActivityResult is called on it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val sound = "content://media/internal/audio/media/7"
        // The ringtone picker's answer for the call sound.
        screen.onActivityResult(102, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(sound)))

        // Reads the stored CALL_SOUND values for one scope. subscribeOn(Schedulers.io()) keeps the
        // read off the test's main thread.
        val callSounds = { scope: SettingsScope ->
            settings.getSettings(scope).subscribeOn(Schedulers.io()).blockingGet().filter { it.name == SettingName.CALL_SOUND.name }.map { it.value }
        }
        var tries = 0
        // The post-increment check allows at most 300 rounds of about 10 ms each. If nothing is
        // stored by then, the assert below fails.
        while (callSounds(SettingsScope.Contact(7)).isEmpty() && tries++ < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The value is stored under Contact(7), the scope the screen was opened with, as the raw
        // picked URI.
        assertEquals(listOf(sound), callSounds(SettingsScope.Contact(7)))
        // The general scope gets no call sound from this screen.
        assertEquals(emptyList<String>(), callSounds(SettingsScope.General))
    }
}
