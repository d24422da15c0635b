/*
 * Holds the profile screen's feature flags and an abstract call-routing contract. Each CallRouter
 * implementation gets a navigator and a nullable context, and chooses between GSM audio, IP audio
 * and IP video calls.
 */
package ru.mivitra.contactprofile.domain.di

import android.content.Context
import ru.mivitra.contactprofile.domain.navigation.ContactProfileNavigator

class ContactProfileComponent {
    /**
     * Only the last two flags have no defaults, so every construction must pass them.
     */
    data class Config(
        val showOrganizationInfo: Boolean = false,
        val sharedContentEnabled: Boolean = false,
        val canInviteToTorronor: Boolean = true,
        val enableNotificationSettings: Boolean = true,
        val enableChatBackgroundSettings: Boolean = true,
        val enableBlacklistSettings: Boolean = true,
        val preferUserStatus: Boolean = false,
        val enableMessagesToNonTorronor: Boolean = true,
        val enableSendingToGsmChannel: Boolean,
        val isVideoCallsAvailable: Boolean,
    )

    abstract class CallRouter(
        protected val navigator: ContactProfileNavigator,
        protected val context: Context?
    ) {
        abstract fun gsmAudioCall(msisdn: String?)

        abstract fun ipAudioCall(msisdn: String?)

        abstract fun ipVideoCall(msisdn: String?)

        /**
         * Unlike the single-route methods above, these also take the isTorronor flag with the
         * number.
         */
        abstract fun audioCall(msisdn: String?, isTorronor: Boolean)

        abstract fun call(msisdn: String?, isTorronor: Boolean)
    }
}
