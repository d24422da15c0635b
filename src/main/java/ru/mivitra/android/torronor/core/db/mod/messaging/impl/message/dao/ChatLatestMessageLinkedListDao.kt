package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import androidx.room.RoomDatabase
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.ChatLatestMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus

/**
 * Keeps ChatInfo.latestMessageLocalId on the chat's last shown message as messages are inserted or
 * deleted. The value -1 means the chat has no latest message.
 */
abstract class ChatLatestMessageLinkedListDao(roomDatabase: RoomDatabase) : ChatLatestMessageDao {

    private val messageDao: MessageDao = MessagingDbComponent.provide(roomDatabase).messageDao()
    private val chatInfoDao = MessagingDbComponent.provide(roomDatabase).chatInfoDao()

    abstract fun updateLastMessageContent(
        chatId: Long,
        messageIndex: Long,
        replaceHindex: Long,
        existence: MessageExistence?,
        statusCode: Int?,
        status: MessageStatus?,
        replaceUnixTimestampInMs: Long?,
        readUnixTimestampInMs: Long?,
        deliveredUnixTimestampInMs: Long?,
        sentUnixTimestampInMs: Long?,
        postUnixTimestampInMs: Long?,
        bodyView: String?,
        body: String?
    ): Int

    abstract fun getMessageIndexByLocalId(localId: Long): Long?

    private fun isValidLastMessage(message: Message?): Boolean {
        // A null message means the backward walk ran out of messages, so it counts as valid and
        // ends the loop. Hidden and service messages are rejected.
        return if (message == null) {
            true
        } else if (message.isVisible == false) {
            false
        } else if (message.serviceMessageId?.isService() == true) {
            false
        } else {
            true
        }
    }

    /**
     * Проверяет, нужно ли перепривязывать чат к вставленному сообщению
     */
    override fun updateLinkOnInsert(insertedMessage: Message, nextMessage: Message?) {
        val insertedId = insertedMessage.localId ?: return
        val chatId = insertedMessage.chatId

        // A message without an index always becomes the latest, skipping every check below.
        if (insertedMessage.messageIndex == null) {
            /**
             * Pending message
             */
            setLatestId(chatId, insertedId) // перемещаем на нижнюю позицию
            return
        }

        // With service messages hidden, only a following message decides. Indexes are not compared
        // here.
        if (CoreDataParams.areServiceMessagesVisible == false) {
            // если после вставленного есть сообщение, то вставленное не последнее
            if (nextMessage != null) {
                return
            }

            setLatestId(insertedMessage.chatId, insertedId)
            return
        }

        // сервисное сообщение не становится последним сообщением чата
        if (insertedMessage.serviceMessageId?.isService() == true) {
            return
        }

        // проверка, не вставим ли мы раньше, чем актуальное последнее сообщение чата. Если так, то ничего не делаем. Если нет, то вставляем на последнюю позицию
        val latestMessageId: Long? = getLatestMessageLocalId(chatId) // актуальное последнее сообщение чата
        if (latestMessageId == null) {
            return
        }

        val latestMessageIdentity = getMessageIndexByLocalId(latestMessageId)
        // When the current link is -1, the inserted message becomes latest without comparing
        // indexes.
        if (latestMessageId != -1L) {
            if (latestMessageIdentity == null) // нет ссылки на сообщение
            {
                return
            }
            // messageIndex is non-null here because the pending case returned above. An index
            // equal to or below the current latest keeps the current link.
            if (insertedMessage.messageIndex!! <= latestMessageIdentity) {
                return
            }
        }

        // вставка сообщения обычном чате, сообщение в нижней позиции
        setLatestId(insertedMessage.chatId, insertedId)

    }

    /**
     * Проверяет, нужно ли перепривязывать чат
     */
    override fun updateLinkOnDelete(deletedMessage: Message) {
        // проверяем, не удаляем ли мы самое свежее сообщение. если удаляем, то перепривязываем

        val latestMessageId: Long? = getLatestMessageLocalId(deletedMessage.chatId)

        if (latestMessageId == null) {
            return
        }

        // Only deleting the current latest message needs relinking.
        if (latestMessageId != deletedMessage.localId) {
            return
        }

        if (CoreDataParams.areServiceMessagesVisible == false) {
            // если сервисные не хранятся, то обычное сообщение не ссылается prevMessageId на сервисное.
            setLatestId(deletedMessage.chatId, deletedMessage.prevMessageId ?: -1)
            return
        }

        val latestMessage = deletedMessage
        val chatId = deletedMessage.chatId

        // Deleted messages with an index stay shown in the list, so the link is left on them.
        if (deletedMessage.messageIndex != null && CoreDataParams.areDeletedMessagesVisible == true) {
            // хранятся удалённые сообщения
            return
        }

        // идём назад по списку до первого видимого несервисного сообщения
        var prev: Message? = latestMessage
        // Follows prevMessageId back, using -1 when there is no predecessor. The loop stops at the
        // first visible non-service message or at null.
        do {
            val prevId: Long = prev?.prevMessageId ?: -1
            prev = messageDao.getPrevMessage(chatId, prevId)
        } while (!isValidLastMessage(prev))

        // If the walk found nothing, the chat is set to -1.
        val id = prev?.localId ?: -1
        setLatestId(chatId, id)
    }

    abstract fun getLatestMessageLocalId(chatId: Long): Long?

    /**
     * Просто обновляет чат с этим последним сообщением
     */
    open fun setLatestId(chatId: Long, latestMessageLocalId: Long) {
        // Does nothing if the chat has no ChatInfo row. Otherwise it writes back the whole row
        // with only latestMessageLocalId changed.
        chatInfoDao.getChatInfo(chatId)
            ?.copy(latestMessageLocalId = latestMessageLocalId)
            ?.let { chatInfoDao.insertOrReplaceChatInfo(it) }
    }

    override fun updateLastMessageContent(updatedMessage: Message): Int {
        // A pending message with no index is passed as messageIndex -1.
        return updateLastMessageContent(
            chatId = updatedMessage.chatId,
            messageIndex = updatedMessage.messageIndex ?: -1,
            replaceHindex = updatedMessage.replaceHindex,
            existence = updatedMessage.existence,
            statusCode = updatedMessage.statusCode,
            status = updatedMessage.status,
            replaceUnixTimestampInMs = updatedMessage.replaceUnixTimestampInMs,
            readUnixTimestampInMs = updatedMessage.readUnixTimestampInMs,
            deliveredUnixTimestampInMs = updatedMessage.deliveredUnixTimestampInMs,
            sentUnixTimestampInMs = updatedMessage.sentUnixTimestampInMs,
            postUnixTimestampInMs = updatedMessage.postUnixTimestampInMs,
            bodyView = updatedMessage.bodyView,
            body = updatedMessage.body
        )
    }

}
