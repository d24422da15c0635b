/*
 * Sorts an incoming push message into a PushType. A message with a notification payload is treated
 * as a plain cloud message. A data-only message is routed by its category field through a fixed
 * category-to-type table. Along the way it logs the notification text and whether the delivered
 * priority differs from the original one.
 */
package ru.mivitra.android.components.fcm.pushes.parser

import com.google.firebase.messaging.RemoteMessage
import ru.mivitra.android.components.notifications.shared.models.PushType
import timber.log.Timber

internal class CategoryExtPushTypeParser : PushTypeParser {

    override fun parse(message: RemoteMessage): PushType {
        message.notification?.let {
            Timber.tag("PushHandler").d("message.notification? body ${it.body} title ${it.title}")
        }
        // A notification payload takes precedence, so the category tag is never read for such
        // messages.
        if (message.notification != null) {
            return PushType.CloudMessage
        } else {
            // A missing category tag yields UNIDENTIFIED through the extension's fallback, and
            // that maps to PushType.Unknown below.
            val categoryExt = message.mandatory(PushData.CategoryExt)

            val originalPriority = message.originalPriority
            val priority = message.priority
            val priorityWasLowered = originalPriority != priority
            if (originalPriority != priority) {
                Timber.tag("PushHandler").e("Attention! Push message priority was lowered originalPriority($originalPriority) -> originalPriority($priority)")
            }

            val pushType = selectPushType(categoryExt)

            Timber.tag("PushHandler").d("${if (priorityWasLowered) "PRIORITY LOWERED!" else ""} categoryExt=$categoryExt, pushType=$pushType")

            return pushType
        }
    }

    /**
     * This when has no else branch, so it must cover every DataPushCategory entry; adding an enum
     * entry forces a new mapping here.
     */
    private fun selectPushType(category: DataPushCategory): PushType = when (category) {
        DataPushCategory.NEW_MISSED_MESSAGE -> PushType.Message
        DataPushCategory.NEW_USER -> PushType.Contact
        DataPushCategory.NEW_CALL -> PushType.IncomingSipCall
        DataPushCategory.NEW_MISSED_CALL -> PushType.MissedSipCall
        DataPushCategory.ABORT_MESSAGE -> PushType.AbortUnreadMessages
        DataPushCategory.ABORT_CALL -> PushType.AbortMissedCalls
        DataPushCategory.ANSWERED_CALL -> PushType.AnsweredCall
        DataPushCategory.CONF_NEW_CALL -> PushType.IncomingSipConfCall
        DataPushCategory.MISSED_CONF_NEW_CALL -> PushType.MissedSipConfCall
        DataPushCategory.ANSWERED_CONF_NEW_CALL -> PushType.AnsweredSipConfCall
        DataPushCategory.UNIDENTIFIED -> PushType.Unknown
    }
}
