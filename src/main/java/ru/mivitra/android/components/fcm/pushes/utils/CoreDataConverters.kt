/*
 * Converts an incoming message data push into a messaging database Message for the given
 * recipient. The result is marked as an incoming, delivered, existing, non-service push message,
 * and the timestamp is parsed once and reused for the post, sent and delivered times.
 */
package ru.mivitra.android.components.fcm.pushes.utils

import java.util.concurrent.TimeUnit
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.shared.lib.time.utils.TimeUtils

fun DataPush.MessageDataPush.toCoreDataEntityMessage(
    recipientUserMsisdn: String
): Message {
    // The pattern expects six fractional-second digits and a literal Z suffix, and the result is
    // requested in milliseconds to match the InMs fields.
    val dateTime = TimeUtils.parse(
        timestamp,
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
        TimeUnit.MILLISECONDS
    )

    // messageId fills both messageIndex and messageIdForSorting, and the status is always
    // DELIVERED with code 200, whatever the push carries.
    return Message(
        chatId = chatId,
        messageIndex = messageId,
        messageIdForSorting = messageId,
        smscMessageId = smsCenterMessageId,
        serviceMessageId = ServiceMessageType.NOT_SERVICE,
        senderUserMsisdn = senderMsisdn,
        recipientUserMsisdn = recipientUserMsisdn,
        isIncoming = true,
        channel = MessageChannel.PUSH,
        status = MessageStatus.DELIVERED,
        statusCode = 200,
        existence = MessageExistence.EXISTS,
        body = text,
        fileType = MessageFileType.UNDEFINED,
        postUnixTimestampInMs = dateTime,
        sentUnixTimestampInMs = dateTime,
        deliveredUnixTimestampInMs = dateTime,
        quotedMessageId = null
    )
}
