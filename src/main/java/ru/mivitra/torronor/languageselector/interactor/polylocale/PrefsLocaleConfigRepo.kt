/*
 * Persists the selected locale's language code in private SharedPreferences and caches the locale
 * in memory. When nothing is stored, it falls back to the configured default.
 */
package ru.mivitra.torronor.languageselector.interactor.polylocale

import android.content.Context
import java.util.Locale

internal class PrefsLocaleConfigRepo(
    private val context: Context,
    private val defaultLocale: Locale
) : LocaleConfigRepo {

    override fun set(locale: Locale) {
        context.getSharedPreferences(LOCALE_PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(LOCALE_PREFS_KEY, locale.language)
            .apply()
        // Until the process restarts, the cache returns the full locale. After a restart only the
        // language code survives, so Locale("pt", "BR") comes back as Locale("pt").
        current = locale
    }

    override fun get(): Locale {
        val currentLoc = current
        if (currentLoc != null) {
            return currentLoc
        }

        val selectedLocale = context.getSharedPreferences(LOCALE_PREFS_NAME, Context.MODE_PRIVATE)
            .getString(LOCALE_PREFS_KEY, null)
            ?: defaultLocale.language
        Locale(selectedLocale).let {
            current = it
            return it
        }
    }

    companion object {
        private const val LOCALE_PREFS_NAME = "torronor_lang"
        private const val LOCALE_PREFS_KEY = "locale"

        // In-memory cache of the selected locale, shared by all instances
        private var current: Locale? = null
    }
}
