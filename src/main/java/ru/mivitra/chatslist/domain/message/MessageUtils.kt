package ru.mivitra.chatslist.domain.message

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Message builders of the chat list's sharing and forwarding.
 */
object MessageUtils {

    /** A blank message with no chat yet (chatId -1); callers copy in the chat and the content. */
    fun empty() = Message(
        chatId = -1L,
        senderUserMsisdn = ""
    )
}
