/*
 * Builds a Read status report for the messaging backend from a stored Message.
 */
package ru.mivitra.component.domain.interactor.message

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.cmp.plib.api.messages.ChatMessage

/**
 * A null messageIndex or smscMessageId becomes -1, and a null recipient becomes an empty string.
 * Only ChatType.PRIVATE sets the private flag.
 */
fun Message.toPlibStatusReadReport(chatType: ChatType): ChatMessage.StatusReport =
    ChatMessage.StatusReport(
        chatId,
        ChatType.PRIVATE == chatType,
        messageIndex ?: -1L,
        smscMessageId ?: -1L,
        senderUserMsisdn,
        recipientUserMsisdn.orEmpty(),
        ChatMessage.Status.Read
    )
