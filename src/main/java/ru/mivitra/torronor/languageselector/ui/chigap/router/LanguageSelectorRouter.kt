/*
 * Keeps callers apart from how the language selector screen is shown.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.router

interface LanguageSelectorRouter {
    fun navigateToLanguageSelectorScreen()
}
