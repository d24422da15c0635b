/*
 * A contract for listing the supported languages, reading the selected one, and applying a new
 * choice to a Context, which returns a Context. The nested enum ties each language to a two-letter
 * code from LocaleCode and maps codes back to languages.
 */
package ru.mivitra.torronor.languageselector.interactor

import android.content.Context

interface LanguageSelectorInteractor {

    fun getSupportedLanguages(): List<Language>

    fun getSelectedLang(): Language

    fun onLangSelected(context: Context, language: Language): Context

    fun onLangSelected(context: Context, language: String): Context

    fun getSelectedLang(context: Context): Language

    /**
     * Unlike the other overloads, this one may return null.
     */
    fun getSelectedLang(context: Context, defaultLocale: String): Language?

    enum class Language(val locale: String) {
        ENGLISH(LocaleCode.ENGLISH_LANG_ISO639_1),
        RUSSIAN(LocaleCode.RUSSIAN_LANG_ISO639_1),
        TURKMEN(LocaleCode.TURKMEN_LANG_ISO639_1),
        TAJIK(LocaleCode.TAJIK_LANG_ISO639_1),
        KAZAKHSTAN(LocaleCode.KAZAKHSTAN_LANG_ISO639_1),
        KYRGYZSTAN(LocaleCode.KYRGYZSTAN_LANG_ISO639_1);

        companion object {

            /**
             * Maps a stored code back to its language; for example, "tg" returns TAJIK. A code
             * outside the listed ones, such as "de", throws IllegalArgumentException, so callers
             * reading stored values must handle it.
             */
            fun getByLocale(localeCode: String): Language {
                return when (localeCode) {
                    LocaleCode.ENGLISH_LANG_ISO639_1 -> ENGLISH
                    LocaleCode.RUSSIAN_LANG_ISO639_1 -> RUSSIAN
                    LocaleCode.TURKMEN_LANG_ISO639_1 -> TURKMEN
                    LocaleCode.TAJIK_LANG_ISO639_1 -> TAJIK
                    // "kg" and "kz", the country codes once stored for these two, still read back.
                    LocaleCode.KYRGYZSTAN_LANG_ISO639_1, "kg" -> KYRGYZSTAN
                    LocaleCode.KAZAKHSTAN_LANG_ISO639_1, "kz" -> KAZAKHSTAN
                    else -> throw IllegalArgumentException("Unsupported locale: $localeCode")
                }
            }
        }
    }
}
