/*
 * Runs the language selector interactor on a Robolectric application, built from a Koin graph made
 * of languageInteractorModule plus a named "SupportedLanguageList" of codes. The tests check three
 * things: that a selection reaches both the "torronor_lang" preferences and the resources' locale,
 * that supported languages follow that list's order, and what a stored unsupported code yields.
 * tearDown stops Koin after each test, since startKoin fails while a graph is still running.
 */
package ru.mivitra.torronor.languageselector.interactor

import android.app.Application
import android.content.Context
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.torronor.languageselector.interactor.di.languageInteractorModule
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocale
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocaleConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageSelectorInteractorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun tgEnRuInteractor(app: Application): LanguageSelectorInteractor {
        // PolyLocale is a process-wide singleton that outlives a single test. init runs only when
        // getInstance throws, so every test after the first reuses this config, with Russian as
        // the default and ru, en and tg as the locales.
        runCatching { PolyLocale.getInstance() }.onFailure {
            PolyLocale.init(app, PolyLocaleConfig(Locale("ru"), listOf(Locale("ru"), Locale("en"), Locale("tg"))))
        }
        val koin = startKoin {
            // The order tg, en, ru here is the order getSupportedLanguages is expected to return.
            modules(languageInteractorModule, module { single(named("SupportedLanguageList")) { listOf("tg", "en", "ru") } })
        }.koin
        return koin.get()
    }

    @Test
    fun selectedLanguageIsStoredAndApplied() {
        val app = RuntimeEnvironment.getApplication()
        val interactor = tgEnRuInteractor(app)

        interactor.onLangSelected(app, LanguageSelectorInteractor.Language.TAJIK)

        assertEquals("tg", app.getSharedPreferences("torronor_lang", Context.MODE_PRIVATE).getString("locale", null))
        assertEquals("tg", app.resources.configuration.locales[0].language)
        assertEquals(LanguageSelectorInteractor.Language.TAJIK, interactor.getSelectedLang())
        assertEquals(
            listOf(LanguageSelectorInteractor.Language.TAJIK, LanguageSelectorInteractor.Language.ENGLISH, LanguageSelectorInteractor.Language.RUSSIAN),
            interactor.getSupportedLanguages()
        )
    }

    @Test
    fun kazakhAndKyrgyzAreFoundByTheirLanguageCodes() {
        val koin = startKoin {
            modules(languageInteractorModule, module { single(named("SupportedLanguageList")) { listOf(Locale("kk").language, Locale("ky").language) } })
        }.koin

        assertEquals(
            listOf(LanguageSelectorInteractor.Language.KAZAKHSTAN, LanguageSelectorInteractor.Language.KYRGYZSTAN),
            koin.get<LanguageSelectorInteractor>().getSupportedLanguages()
        )
        assertEquals(LanguageSelectorInteractor.Language.KAZAKHSTAN, LanguageSelectorInteractor.Language.getByLocale("kz"))
    }

    @Test
    fun unsupportedStoredLanguageFallsBackToTheDefault() {
        val app = RuntimeEnvironment.getApplication()
        val interactor = tgEnRuInteractor(app)
        // The selected locale is saved here and restored in finally, because the shared PolyLocale
        // would otherwise keep this test's selection for later tests.
        val before = PolyLocale.getInstance().getSelectedLocale()
        try {
            interactor.onLangSelected(app, "de")

            // With "de" stored but absent from the supported list, the second argument decides the
            // result: a supported fallback ("ru") gives RUSSIAN and an unsupported one ("fr")
            // gives null.
            assertEquals(LanguageSelectorInteractor.Language.RUSSIAN, interactor.getSelectedLang(app, "ru"))
            assertEquals(null, interactor.getSelectedLang(app, "fr"))
        } finally {
            PolyLocale.getInstance().onLocaleSelected(app, before)
        }
    }
}
