/*
 * Auth flow navigation: show the first screen and signal completion.
 */
package ru.mivitra.registration.navigation

interface AuthNavigator {
    fun authStartFirstScreen()

    fun authComplete()
}
