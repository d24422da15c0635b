/*
 * Classifies an FCM message as a PushType. A message with a notification payload is always
 * CloudMessage. Otherwise the numeric type, the category and the SIP call id are read from the
 * data map using keys from PushConfig, then tested against a fixed sequence of predicates.
 */
package ru.mivitra.android.components.fcm.pushes.parser

import com.google.firebase.messaging.RemoteMessage

import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.models.PushType

import timber.log.Timber

class LegacyPushTypeParser(private val config: PushConfig) : PushTypeParser {
    /**
     * Lazy, so the config keys are first read on the first parse, not when the parser is built.
     */
    private val rawKey by lazy { config.rawKey }
    private val categoryKey by lazy { config.categoryKey }

    override fun parse(message: RemoteMessage): PushType {
        message.notification?.let { Timber.tag("PushHandler").d("message.notification? body ${it.body} title ${it.title}") }
        if (message.notification != null) {
            return PushType.CloudMessage
        } else {
            // A missing or non-numeric type becomes -1, and of all the checks only the badge check
            // accepts that value.
            val type = message.data[rawKey.type]?.toIntOrNull() ?: -1
            return selectPushType(type, message.data[rawKey.category], message.data[rawKey.sipCallId])
        }
    }

    private fun selectPushType(type: Int, category: String?, sipCallId: String?): PushType {
        // The first match wins, e.g. type 0 with the message category gives Message. With no type
        // and the missed-call category, the result is Badge when sipCallId is absent and
        // MissedSipCall when it is present.
        return when {
            isMessagePushType(type, category) -> PushType.Message
            isContactPushType(type, category) -> PushType.Contact
            isIncomingSipCallPushType(type, category) -> PushType.IncomingSipCall
            isBadgeCounterTypeAbort(type, category, sipCallId) -> PushType.Badge
            isMissedSipCallPushType(type, category, sipCallId) -> PushType.MissedSipCall
            else -> PushType.Unknown
        }
    }

    private fun isMessagePushType(type: Int, category: String?) = type == 0 && category == categoryKey.message

    private fun isContactPushType(type: Int, category: String?) = type == 1 && category == categoryKey.contact

    /**
     * The type is not checked here, only the category and a non-null sipCallId.
     */
    private fun isMissedSipCallPushType(type: Int, category: String?, sipCallId: String?) =
        category == categoryKey.missedSipCall && sipCallId != null

    private fun isIncomingSipCallPushType(type: Int, category: String?) =
        type == 0 && category == categoryKey.incomingSipCall

    private fun isBadgeCounterTypeAbort(type: Int, category: String?, sipCallId: String?) =
        sipCallId == null && (type == -1 && category == categoryKey.missedSipCall || type == -1 && category == categoryKey.message)
}
