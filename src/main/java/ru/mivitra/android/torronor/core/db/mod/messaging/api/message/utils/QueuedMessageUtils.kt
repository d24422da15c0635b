package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.utils

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessage

/**
 * Only chatId is taken from message. The entry's id is the given messageLocalId, not any id
 * carried by message.
 */
internal fun generateQueuedMessage(
    message: Message,
    messageLocalId: Long,
    chatType: ChatType,
    requestId: Long
) = QueuedMessage(
    id = messageLocalId,
    chatId = message.chatId,
    chatType = chatType,
    requestId = requestId
)
