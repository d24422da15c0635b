/*
 * Declares the SIP call setup types: a trigger choosing when a call is activated, and an immutable
 * Config in which only the feature flag, video, conference and ringtone fields have defaults.
 */
package ru.mivitra.calllib.di

import android.net.Uri
import ru.mivitra.shared.feature.toggles.FeatureFlag

class SipCallComponent {
    /**
     * Config can carry only these two activation triggers.
     */
    enum class ActivateCallEvent {
        ON_PUSH, ON_DIAL_IND
    }

    data class Config(
        val dialIndWaitTimeoutMs: Long,
        val activateCallEvent: ActivateCallEvent,
        val featureFlagSipCallPushes: FeatureFlag = FeatureFlag.LEGACY_MODE,
        val supportVideoCalls: Boolean = true,
        val gsmCallsViaIp: Boolean,
        val supportConfCalls: Boolean = false,
        val defaultRingtoneUri: Uri? = null,
        val appVersionCode: Long,
        val appUserAgentString: String
    )
}
