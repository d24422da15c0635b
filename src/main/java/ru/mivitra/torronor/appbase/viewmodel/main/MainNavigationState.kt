/*
 * Closed set of navigation outcomes: two fixed screens, a no-redirect marker, and a redirect that
 * carries its Destination.
 */
package ru.mivitra.torronor.appbase.viewmodel.main

import ru.mivitra.torronor.appbase.navigation.Destination

sealed class MainNavigationState {
    object SupportChatScreen : MainNavigationState()
    object SettingsScreen : MainNavigationState()
    object NoNeedRedirect : MainNavigationState()
    data class NeedRedirect(val destination: Destination) : MainNavigationState()
}
