/*
 * Contract for moving between screens, each described as a Destination.
 */
package ru.mivitra.torronor.appbase.navigation

/**
 * @see Destination
 */
interface AppNavigator {
    fun navigate(destination: Destination)
}
