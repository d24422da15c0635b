/*
 * Builds the Locale for the user's selected app language, treating a Tajik selection as Russian,
 * so this method never returns the Tajik locale.
 */
package ru.mivitra.torronor.lib.android.helpers.locale

import android.content.Context

import java.util.Locale

import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor

class LocaleHelper(private val languageSelectorInteractor: LanguageSelectorInteractor) {
    fun getCurrentLocale(context: Context): Locale {
        val locale = languageSelectorInteractor.getSelectedLang(context).locale
        return if (locale == LanguageSelectorInteractor.Language.TAJIK.locale) {
            Locale(LanguageSelectorInteractor.Language.RUSSIAN.locale)
        } else {
            Locale(locale)
        }
    }
}
