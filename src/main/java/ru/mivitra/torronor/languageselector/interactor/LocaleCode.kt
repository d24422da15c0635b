/*
 * Two-letter ISO 639-1 language codes, shared by the Language enum and its reverse lookup in
 * getByLocale.
 */
package ru.mivitra.torronor.languageselector.interactor

object LocaleCode {
    const val ENGLISH_LANG_ISO639_1 = "en"
    const val RUSSIAN_LANG_ISO639_1 = "ru"
    const val TURKMEN_LANG_ISO639_1 = "tk"
    const val TAJIK_LANG_ISO639_1 = "tg"
    const val KAZAKHSTAN_LANG_ISO639_1 = "kk"
    const val KYRGYZSTAN_LANG_ISO639_1 = "ky"
}
