/*
 * Declares paging of a chat's message history around a known message id, each message paired with
 * its reports, plus lookup of the first unread message index.
 */
package ru.mivitra.feature.chat.domain.message

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport

interface NetworkMessageInteractor {
    fun getMessagesBefore(
        chatId: Long,
        messageId: Long,
        requestedLoadSize: Int
    ): Single<List<Pair<Message, List<MessageReport>>>>

    fun getMessagesAfter(
        chatId: Long,
        messageId: Long,
        requestedLoadSize: Int
    ): Single<List<Pair<Message, List<MessageReport>>>>

    /**
     * Implementations report the index as a Long inside a Single, so no-result cases need an
     * agreed sentinel value.
     */
    fun getFirstUnreadMessageIndex(chatId: Long): Single<Long>
}
