/*
 * Koin definitions that register the supported regions, languages and settings as named singleton
 * lists, plus the default SharedPreferences. appBaseModules gathers them with other module lists
 * for startup.
 */
package ru.mivitra.torronor.appbase.di

import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.torronor.appbase.di.contacts.contactsModules
import ru.mivitra.settings.modules.base.entity.SettingId

val appBaseEnvironment = module {
    single(named("SupportedRegionList")) {
        listOf("RU")
    }
    single(named("SupportedLanguageList")) {
        listOf("en", "ru")
    }
    // Koin matches named definitions by their exact qualifier string, so injection sites must use
    // these same names.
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
    // Unqualified, so this is resolved by its SharedPreferences type alone.
    single {
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }
}

val appBaseModule = module {
    AppBaseModuleDefinition(this)
}

/**
 * contactsModules is already a list, so it is concatenated rather than nested.
 */
val appBaseModules = listOf(
    appBaseEnvironment,
    appBaseModule,
    plibServices,
) + contactsModules
