package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import androidx.room.RoomDatabase
import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatInfoDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.ChatLatestMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.InsertMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import timber.log.Timber

/**
 * Работает с реализацией сообщений в виде связанного списка.
 */
abstract class InsertMessageAsLinkedListDao(roomDatabase: RoomDatabase) : InsertMessageDao {

    /**
     * These components and DAOs are looked up once, when the DAO is constructed.
     */
    internal val db = MessagingDbComponent.provide(roomDatabase)
    internal val coreDbComponent = CoreDbComponent.provide(roomDatabase)

    internal val messageDao: MessageDao = db.messageDao()
    internal val chatInfoDao: ChatInfoDao = db.chatInfoDao()
    internal val chatLatestMessageDao: ChatLatestMessageDao = db.chatLatestMessageDao()

    /**
     * Messages are updated one by one. The result has one count per message, in input order.
     */
    override fun updateReplacedMessagesInList(messages: List<Message>): List<Int> {
        Timber.tag("COREDATA.updateMessage").d("updateMessagesInList. Messages size: " + messages.size)
        return messages.map { message -> updateMessageInListWithoutTransaction(message) }
    }

    override fun updateReplacedMessageInList(message: Message): Int {
        return updateMessageInListWithoutTransaction(message)
    }

    /**
     * Messages are inserted one by one. The result has one id per message, in input order.
     */
    override fun insertMessagesInList(messages: List<Message>): List<Long> {
        Timber.tag("COREDATA.insertMessage").d("insertMessagesInList. Messages size " + messages.size)
        return messages.map { message -> insertMessageInListWithoutTransaction(message) }
    }

    override fun insertMessageInList(message: Message): Long {
        return insertMessageInListWithoutTransaction(message)
    }

    override fun updateMessageByCalRecord(newMessage: Message): Long {
        return updateMessageByCalRec(newMessage)
    }

    abstract override fun insertMessage(message: Message): Long

    abstract override fun insertMessageCompletable(message: Message): Completable

    abstract override fun updateMessage(message: Message): Int

    abstract override fun findNextPreviousMessageByCalRec(chatId: Long): List<Message>

    /**
     * Получаем последнее сообщение чата
     */
    abstract override fun getLatestMessageInChat(chatId: Long, insertedId: Long): Message?

    /**
     * Получаем последнее сообщение чата с более ранней датой начала звонка
     */
    abstract override fun getLatestMessageByCalRecEventStartInChat(chatId: Long, newCalrecEventStart: Long, insertedId: Long, calrecId: Long): Message?

    /**
     * Получаем самое раннее сообщение чата
     */
    abstract override fun getEarliestMessageInChat(chatId: Long, insertedId: Long): Message?

    abstract override fun updateReplacedMessage(chatId: Long, messageIndex: Long, body: String?, replaceHindex: Long?, replaceUnixTimestampInMs: Long?): Int

    abstract override fun findPreviousMessageByIndex(chatId: Long, newMessageIndex: Long, insertedId: Long): Message?

    abstract override fun findNextMessageByIndex(chatId: Long, newMessageIndex: Long, insertedId: Long): Message?

    abstract override fun isMessageVisible(chatId: Long, messageIndex: Long?): Boolean

    abstract override fun isMessageVisible(localId: Long?): Boolean

    abstract override fun updateMessagePrevInfo(insertedId: Long, prevMessageLocalId: Long?, showLogo: Boolean, firstInUnread: Boolean, firstInDay: Boolean)

    abstract override fun updateMessageIdForSorting(messageIdForSorting: Long, localId: Long)

    abstract override fun getByLocalId(localId: Long): Message?

    abstract override fun doesMessageExist(chatId: Long, messageIndex: Long): Long

    abstract override fun getMessageByPushIfExists(messageIndex: Long, chatId: Long, channel: MessageChannel?): Message?

    abstract override fun insertCalRec(message: Message): Completable

}
