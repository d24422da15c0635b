/*
 * Session states for observers; only the revoked and network-error cases carry data: an IP with a
 * timestamp, or a string resource id.
 */
package ru.mivitra.torronor.appbase.viewmodel.session

sealed class SessionViewState {
    class SessionRegistrationRevoked(val ip: String, val timestamp: Long) : SessionViewState()
    class NetworkError(val messageId: Int) : SessionViewState()

    object SessionNotExists : SessionViewState()
    object SessionExists : SessionViewState()
    object SessionMigrate : SessionViewState()

    object SessionOpened : SessionViewState()
}
