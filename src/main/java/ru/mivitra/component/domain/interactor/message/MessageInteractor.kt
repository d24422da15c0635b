/*
 * Declares the message operations the domain layer uses: updating, marking as read, syncing
 * counters and replacements, loading missed messages, and removing outgoing messages, chat
 * messages and attachments. Every operation returns an RxJava Completable, so callers see only
 * completion or an error, never a result value.
 */
package ru.mivitra.component.domain.interactor.message

import io.reactivex.Completable

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.cmp.plib.api.chats.Chat

interface MessageInteractor {

    fun updateMessage(
        message: Message
    ): Completable

    /**
     * Takes the Message together with its ChatType, which is the same pair toPlibStatusReadReport
     * needs to build a read report.
     */
    fun markMessageAsRead(
        message: Message,
        chatType: ChatType
    ): Completable

    /**
     * Takes only a chat id, so it works on the whole chat rather than on a single message.
     */
    fun markAllMessagesAsRead(
        chatId: Long
    ): Completable

    @Deprecated(message = "метод не используется")
    fun syncChatMessagesCounters(
        chat: Chat
    ): Completable

    fun syncChatMessagesReplaces(
        chatId: Long
    ): Completable

    fun loadLatestUnloadedMessages(
        chatId: Long,
        isPrivateChat: Boolean,
        bkendMsgLastIndex: Long
    ): Completable

    fun enqueueMissedMessagesSync(
        chatId: Long,
        isPrivateChat: Boolean
    ): Completable

    fun removeAndDequeueOutgoingMessage(
        messageLocalId: Long
    ): Completable

    /**
     *  Метод удаляет сообщение
     */
    fun deleteMessageFromChat(
        chatId: Long,
        messageIndex: Long,
        smsCenterMessageId: Long,
        target: Int = 0
    ): Completable

    fun deleteAttachments(
        message: Message
    ): Completable
}
