/*
 * Declares the message-writing operations. These insert one or many messages into the list, update
 * replaced messages, attach a new row to its predecessor, locate neighbouring messages by index or
 * by calendar event start, and write calendar records. Most members are synchronous and hand back
 * Long or Int results or a nullable Message. insertMessageCompletable and insertCalRec are
 * deferred Completables instead.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao

import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel

interface InsertMessageDao {

    /**
     * The single and batch inserts pair with the single and batch replaced-message updates below.
     */
    fun insertMessageInList(message: Message): Long
    fun insertMessagesInList(messages: List<Message>): List<Long>
    fun doesMessageExist(chatId: Long, messageIndex: Long): Long
    fun updateReplacedMessageInList(message: Message): Int
    fun updateReplacedMessagesInList(messages: List<Message>): List<Int>
    fun updateMessageIdForSorting(messageIdForSorting: Long, localId: Long)

    /**
     * prevMessageLocalId is nullable, while the three display flags are always passed explicitly.
     */
    fun updateMessagePrevInfo(
            insertedId: Long,
            prevMessageLocalId: Long?,
            showLogo: Boolean,
            firstInUnread: Boolean,
            firstInDay: Boolean
    )

    fun getLatestMessageInChat(chatId: Long, insertedId: Long): Message?

    fun getMessageByPushIfExists(messageIndex: Long, chatId: Long, channel: MessageChannel? = MessageChannel.PUSH): Message?

    fun insertMessage(message: Message): Long
    /**
     * Completable counterpart of insertMessage, so it carries no Long result.
     */
    fun insertMessageCompletable(message: Message): Completable

    fun updateMessage(message: Message): Int
    fun updateReplacedMessage(chatId: Long, messageIndex: Long, body: String?, replaceHindex: Long?, replaceUnixTimestampInMs: Long?): Int
    /**
     * Two overloads, one keyed by chat and index and one by local id. Both accept a null key.
     */
    fun isMessageVisible(chatId: Long, messageIndex: Long?): Boolean
    fun isMessageVisible(localId: Long?): Boolean

    fun getByLocalId(localId: Long): Message?

    // Calendar
    fun updateMessageByCalRecord(newMessage: Message): Long

    /**
     * Deferred, unlike the synchronous updateMessageByCalRecord above.
     */
    fun insertCalRec(message: Message): Completable

    /**
     * Lookups return null when there is no such message.
     */
    fun findNextMessageByIndex(chatId: Long, newMessageIndex: Long, insertedId: Long): Message?
    fun findPreviousMessageByIndex(chatId: Long, newMessageIndex: Long, insertedId: Long): Message?
    fun getLatestMessageByCalRecEventStartInChat(chatId: Long,
                                                 newCalrecEventStart: Long,
                                                 insertedId: Long,
                                                 calrecId: Long): Message?
    fun getEarliestMessageInChat(chatId: Long, insertedId: Long): Message?
    fun findNextPreviousMessageByCalRec(chatId: Long): List<Message>
}
