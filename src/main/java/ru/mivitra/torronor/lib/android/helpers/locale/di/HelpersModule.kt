/*
 * Registers one shared LocaleHelper in Koin, resolving its LanguageSelectorInteractor from the
 * container.
 */
package ru.mivitra.torronor.lib.android.helpers.locale.di

import org.koin.dsl.module

import ru.mivitra.torronor.lib.android.helpers.locale.LocaleHelper

internal val localeHelperModule = module {
    single {
        LocaleHelper(get())
    }
}
