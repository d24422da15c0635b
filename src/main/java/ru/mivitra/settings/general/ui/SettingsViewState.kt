/*
 * Sealed set of states a settings screen can receive: a general error as a string resource id, an
 * error as plain text, the app version, and for each of three toggles an error, an in-progress
 * marker and a set value. Each toggle error carries a resource id plus a previous boolean.
 */
package ru.mivitra.settings.general.ui

sealed interface SettingsViewState {
    class ErrorState(val resIdText: Int): SettingsViewState
    class ErrorMessageState(val text: String): SettingsViewState
    class VersionState(val version: String): SettingsViewState

    class ErrorSaveToGalleryState(val resIdText: Int, val previousState: Boolean): SettingsViewState
    class ChangingSaveToGalleryState(): SettingsViewState
    class SetSaveToGalleryState(val isEnable: Boolean): SettingsViewState

    class ErrorChatBotAttachmentState(val resIdText: Int, val previousState: Boolean): SettingsViewState
    class ChangingChatBotAttachmentState(): SettingsViewState
    class SetChatBotAttachmentState(val isEnable: Boolean): SettingsViewState


    class ErrorChangeGsmRoutingState(val resIdText: Int, val previousState: Boolean): SettingsViewState
    class ChangingGsmRoutingState(): SettingsViewState
    class SetGsmRoutingState(val isEnable: Boolean): SettingsViewState


}
