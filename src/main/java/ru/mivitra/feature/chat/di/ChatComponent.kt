/*
 * Holds a set of chat feature switches as one immutable value, nested inside an otherwise empty
 * ChatComponent class.
 */
package ru.mivitra.feature.chat.di

import ru.mivitra.shared.feature.toggles.FeatureFlag

/**
 * Has no state or members of its own and only scopes the nested type, which callers reach as
 * ChatComponent.Config.
 */
class ChatComponent {
    /**
     * Every property has a default except enableSendingToGsmChannel, so each caller must pass that
     * one explicitly. enableDetailedStatus and enableSwipeGestures take a FeatureFlag, not a
     * Boolean. Being a data class, copy(enableMentions = true) changes one switch and keeps the
     * rest.
     */
    data class Config(
        val enableSpamReport: Boolean = true,
        val enableResendMessageToAnotherChannel: Boolean = false,
        val enableEditMessage: Boolean = false,
        val enableDeleteMessageWithBackend: Boolean = false,
        val enableQuotedMessage: Boolean = false,
        val enableSearchMessage: Boolean = false,
        val enableInternalForwarding: Boolean = false,
        val enableStickers: Boolean = true,
        val enableRoleBasedMode: Boolean = false,
        val showGsmOutgoingCallStub: Boolean = false,
        val enableSendingToGsmChannel: Boolean,
        val isVideoCallsAvailable: Boolean = true,
        val isConfCallsAvailable: Boolean = false,
        val enableMultiForward: Boolean = false,
        val enabledMultiViewerImage: Boolean = false,
        val enabledBotAttachFile: Boolean = true,
        val enableMentions: Boolean = false,
        val enableDetailedStatus: FeatureFlag = FeatureFlag.DISABLED,
        val enableSaveToGalleryOption: Boolean = false,
        val enableDeleteMessageFromChat: Boolean = false,
        val enableInputChatCameraButton: Boolean = false,
        val enableSwipeGestures: FeatureFlag = FeatureFlag.ENABLED,
        val enableFileSizeVisibility: Boolean = true,
        val enableShowHints: Boolean = false
    )
}
