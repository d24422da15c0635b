/*
 * Declares a single back-press callback that returns a Boolean.
 */
package ru.mivitra.torronor.languageselector.navigation

interface BackPressedHandler {
    fun onBackPressed(): Boolean
}
