/*
 * Holds a configuration value that names the language used as the default.
 */
package ru.mivitra.torronor.languageselector.config

import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor

class LanguageSelectorComponent {
    data class Config(val defaultLanguage: LanguageSelectorInteractor.Language)
}
