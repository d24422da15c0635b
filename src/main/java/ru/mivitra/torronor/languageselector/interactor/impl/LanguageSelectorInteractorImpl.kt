/*
 * Implements language selection on top of the PolyLocale singleton, which must be initialized
 * before any method here other than getSupportedLanguages is called. Selecting a language stores
 * and applies it through PolyLocale and returns the same context object. Reading turns the stored
 * locale's language code back into a Language.
 */
package ru.mivitra.torronor.languageselector.interactor.impl

import android.content.Context
import java.util.Locale
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor.Language
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocale

internal class LanguageSelectorInteractorImpl(private val supportedLanguages: List<String>) : LanguageSelectorInteractor {

    override fun onLangSelected(context: Context, language: String): Context {
        PolyLocale.getInstance().onLocaleSelected(context, Locale(language))
        return context
    }

    override fun onLangSelected(context: Context, language: Language): Context {
        return onLangSelected(context, language.locale)
    }

    override fun getSelectedLang(): Language {
        val locale = PolyLocale.getInstance().getSelectedLocale()
        // Lookup uses only the language code of the stored locale, so a stored locale of "pt"
        // matches the same Language whatever its country.
        return Language.getByLocale(locale.language)
    }

    override fun getSelectedLang(context: Context): Language {
        return getSelectedLang()
    }

    /**
     * The context argument is ignored. A stored locale that is not a supported language gives the
     * language of defaultLocale, or null when that is not one either.
     */
    override fun getSelectedLang(context: Context, defaultLocale: String): Language? {
        return try {
            getSelectedLang(context)
        } catch (e: IllegalArgumentException) {
            runCatching { Language.getByLocale(defaultLocale) }.getOrNull()
        }
    }

    override fun getSupportedLanguages(): List<Language> {
        // Builds a new list on each call, in the order of the injected strings.
        return supportedLanguages.map { Language.getByLocale(it) }
    }
}
