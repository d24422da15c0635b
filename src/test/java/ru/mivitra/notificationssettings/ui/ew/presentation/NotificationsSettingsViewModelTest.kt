package ru.mivitra.notificationssettings.ui.ew.presentation

import android.app.Application
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.notificationssettings.domain.NotificationsSettingsCustomChannelsGateway
import ru.mivitra.notificationssettings.domain.NotificationsSettingsGeneralChannelsGateway
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.mvi.NotificationsSettingsIntent
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsSettingsViewModelTest {

    private val db = PDatabase.getInstance(
        RuntimeEnvironment.getApplication(),
        CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false)
    )

    @After
    fun close() = db.close()

    private val channelChanges = mutableListOf<String>()

    private val generalChannels = object : NotificationsSettingsGeneralChannelsGateway {
        override fun changeMessageSoundSettings() { channelChanges += "message sound" }
        override fun changeIncallSoundSettings() { channelChanges += "call sound" }
        override fun changeIncallVibrationSettings() { channelChanges += "call vibration" }
    }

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
        val sound = SettingValueSoundSelect.CustomSound("content://media/internal/audio/media/7")

        viewModel.postIntent(
            NotificationsSettingsIntent.ChangeSetting(NotificationsSettingItem(SettingName.CALL_SOUND, sound, SettingsScope.General))
        )

        val shown = viewModel.state
            .filter { state -> state.payload.any { it.name == SettingName.CALL_SOUND && it.value.stringValue == sound.filePath } }
            .timeout(5, TimeUnit.SECONDS)
            .blockingFirst()
            .payload
        assertEquals(SettingName.values().toList(), shown.map { it.name })
        assertEquals(SettingTypeSwitchable.DEFAULT, shown.first { it.name == SettingName.NOTIFICATION }.value)
        assertEquals(listOf("call sound"), channelChanges)
    }
}
