/*
 * Records a local message waiting in a queue, along with its chat, queue status, request id and a
 * retry count that starts at zero.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType

data class QueuedMessage(
        val messageLocalId: Long,
        val chatId: Long,
        val chatType: ChatType,
        val status: QueuedMessageStatus = QueuedMessageStatus.NEW,
        val requestId: Long,
        val retryCounter: Int = 0
)
