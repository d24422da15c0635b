package ru.mivitra.torronor.appbase.di

import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.feature.chat.chat.savetogallery.SaveToGallerySettingViewModel
import ru.mivitra.torronor.appbase.common.errorhandling.RxUncaughtErrorsConsumer
import ru.mivitra.torronor.appbase.data.os.OsSystemSettingsManager
import ru.mivitra.torronor.appbase.di.contacts.contactsModules
import ru.mivitra.torronor.appbase.interactors.ChatInfoInteractor
import ru.mivitra.torronor.appbase.interactors.ContactsInteractor
import ru.mivitra.torronor.appbase.interactors.SyncChatBotInteractor
import ru.mivitra.torronor.appbase.interactors.UserSessionInteractor
import ru.mivitra.torronor.appbase.viewmodel.CallViewModel
import ru.mivitra.torronor.appbase.viewmodel.ContactProfileViewModel
import ru.mivitra.torronor.appbase.viewmodel.SyncViewModel
import ru.mivitra.torronor.appbase.viewmodel.SystemSettingsViewModel
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewModel
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryDialogInteractor
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor
import ru.mivitra.settings.modules.base.entity.SettingId

val appBaseEnvironment = module {
    // Consumers look these lists up by qualifier string, so each name must match theirs exactly.
    single(named("SupportedRegionList")) {
        listOf("RU")
    }
    single(named("SupportedLanguageList")) {
        listOf("en", "ru")
    }
    single(named("SupportedSettingList")) {
        listOf(
            SettingId.Language,
            SettingId.Agreement,
            SettingId.Blocking,
            SettingId.Sorting,
            SettingId.Loading,
            SettingId.AttachmentChatBot
        )
    }
    // This is the only unqualified SharedPreferences here, so a plain get() for that type returns
    // the default preferences.
    single {
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }
}

val appBaseModule = module {
    // An empty anonymous subclass is used, so the consumer keeps the base class behaviour
    // unchanged.
    single<RxUncaughtErrorsConsumer> { object : RxUncaughtErrorsConsumer() {} }

    viewModel { SyncViewModel(get()) }
    viewModel { ContactProfileViewModel(get(), get()) }
    viewModel { CallViewModel(get()) }
    viewModel { SystemSettingsViewModel(get(), get()) }
    viewModel { SessionViewModel(get()) }
    viewModel { SaveToGallerySettingViewModel(get(), get()) }

    single { ChatInfoInteractor(get()) }
}

/**
 * Koin resolves each get() when the instance is created, not when the module loads, so a
 * dependency can sit in any module in this list.
 */
val appBaseModules = listOf(
    appBaseEnvironment,
    appBaseModule,
    plibServices,
) + contactsModules
