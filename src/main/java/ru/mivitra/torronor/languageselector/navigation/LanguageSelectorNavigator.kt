/*
 * Declares the one callback the language selector fragment invokes when its next button is
 * pressed.
 */
package ru.mivitra.torronor.languageselector.navigation

interface LanguageSelectorNavigator {
    fun onboardingComplete()
}
