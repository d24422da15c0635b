package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao

import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatInfoDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.shared.lib.time.utils.DateUtils

abstract class DeleteMessageDao (
        roomDatabase: RoomDatabase
) {

    internal val messagingDbComponent: MessagingDbComponent = MessagingDbComponent.provide(roomDatabase)
    internal val coreDbComponent: CoreDbComponent = CoreDbComponent.provide(roomDatabase)

    internal val messageDao = messagingDbComponent.messageDao()
    internal val messageSendingDao = messagingDbComponent.messageSendingDao()
    internal val chatInfoDao: ChatInfoDao = messagingDbComponent.chatInfoDao()
    private val chatLatestMessageDao: ChatLatestMessageDao = messagingDbComponent.chatLatestMessageDao()

    /**
     * Returns the number of rows changed, or 0 when the message is absent or already DELETED. When
     * deleted messages are visible, the row keeps its place and links. Otherwise it is hidden and
     * its neighbours are joined around it.
     */
    open fun deleteMessageFromList(chatId: Long, messageIndex: Long): Int =
            messageDao.getMessage(chatId = chatId, messageIndex = messageIndex).run {
                when {
                    this == null -> 0
                    // Если сообщение уже удалено =>
                    existence == MessageExistence.DELETED -> 0
                    // Если по параметрам отображать удаленные сообщения =>
                    // Сообщение удаляется (помечается как удаленное)
                    CoreDataParams.areDeletedMessagesVisible ->
                        markMessageDeleted(
                                chatId = chatId,
                                messageIndex = messageIndex
                        )
                    // Иначе, если отображать не надо
                    else ->
                        // Сообщение удаляется и скрывается (не помечается как удаленное)
                        deleteAndHideAndUpdateNeighbours(this)
                }
            }

    /**
     * Собираемся удалить из списка сообщений отправляемое сообщение
     *
     * Удаляем из очереди сообщений
     *
     * Удаляем из списка сообщений
     *
     * Удаляем из списка календарных событий
     *
     * @param[localId] - localId удаляемого отправляемого сообщения
     * @return
     */
    @Transaction
    open fun dequeueAndRemoveOutgoingMessage(localId: Long): Int {
        // Runs as one transaction, so queue removal, feed unlink and calendar removal commit
        // together. The result counts removed calendar rows, not updated feed rows. A message with
        // no localId yields 0.
        return messageDao.getMessage(localId).let { message ->
            if (message == null) {
                0
            } else {
                // Удаляем из очереди отправки сообщений
                messageSendingDao.removeMessageFromQueue(localId)
                // Удаляем из списка
                deleteAndHideAndUpdateNeighbours(message)
                // Удаляем из календарных событий
                message.localId?.let { removeMessageByLocalId(it) } ?: 0
            }
        }
    }

    open fun deleteMessageFromListByLocalId(localId: Long) {
        // blockingGet blocks the calling thread until the message loads. The returned count is
        // discarded.
        messageDao.getMessageAsSingle(localId).blockingGet().run {
            deleteAndUpdateNeighboursForCalendar(this)
        }
    }

    /**
     * Удаляем сообщение
     *
     * В БД оносится существование в календАре, помечается удаленным, отвязывается от старого/нового сообщения (prev/nex)
     *
     * @param[m] - удаляемое сообщение
     * @return
     */
    private fun deleteAndUpdateNeighboursForCalendar(m: Message): Int {

        // m - удаляемое сообщение
        // p - предыдущее сообщение
        // n - следующее сообщение

        val p = if (m.prevMessageId != null)
            // Neighbours are read before any write, so their new flags reflect the feed as it was
            // before the deletion.
            messageDao.getMessage(m.prevMessageId) else null

        val n = if (m.nextMessageId != null)
            messageDao.getMessage(m.nextMessageId) else null


        val m_localId = m.localId

        if (m_localId != null) {
            // p now points past m to n and ends its run when n has another sender. Here day
            // boundaries affect only n's firstInDay.
            if (p != null) {
                // updating P
                p.localId?.let { pLocalId ->
                    messageDao.updateFeedFlags(
                            messageLocalId = pLocalId,
                            firstBySameUser = p.firstBySameUser,
                            lastBySameUser = p.senderUserMsisdn != n?.senderUserMsisdn,
                            firstInDay = p.firstInDay,
                            prevMessageId = p.prevMessageId,
                            nextMessageId = m.nextMessageId
                    )
                }
            }

            // n takes m's predecessor. With no p, isAnotherDay is true, so n starts a day.
            if (n != null) {
                // updating N
                n.localId?.let { nLocalId ->
                    messageDao.updateFeedFlags(
                            messageLocalId = nLocalId,
                            firstBySameUser = p?.senderUserMsisdn != n.senderUserMsisdn,
                            lastBySameUser = n.lastBySameUser,
                            firstInDay = n.isAnotherDay(p),
                            prevMessageId = m.prevMessageId,
                            nextMessageId = n.nextMessageId
                    )
                }
            }

            // updating M
            return markMessageDeletedAndUnlinkForCalendar(
                    localId = m_localId
            )
        }

        // A message without a localId cannot be addressed by _id, so nothing is changed.
        return 0
    }

    /**
     * Удаляем сообщение
     *
     * В БД оносится существование в списке, снимается видимость, строится связь prev/next
     *
     * @param[m] - удаляемое сообщение
     * @return
     */
    private fun deleteAndHideAndUpdateNeighbours(m: Message): Int {

        // m - удаляемое сообщение
        // p - предыдущее сообщение
        // n - следующее сообщение

        val p = if (m.prevMessageId != null)
            messageDao.getMessage(m.prevMessageId) else null

        val n = if (m.nextMessageId != null)
            messageDao.getMessage(m.nextMessageId) else null


        val m_localId = m.localId

        if (m_localId != null) {
            // p ends its run on a sender or day change. With no n, isAnotherDay is true, so p
            // becomes last. Example: for A, M, B from one sender on one day, deleting M leaves
            // A.next = B and A.lastBySameUser = false.
            if (p != null) {
                // updating P
                p.localId?.let { pLocalId ->
                    messageDao.updateFeedFlags(
                            messageLocalId = pLocalId,
                            firstBySameUser = p.firstBySameUser,
                            lastBySameUser = (p.senderUserMsisdn != n?.senderUserMsisdn || p.isAnotherDay(n)),
                            firstInDay = p.firstInDay,
                            prevMessageId = p.prevMessageId,
                            nextMessageId = m.nextMessageId
                    )
                }
            }

            // n starts a run on a sender or day change and takes m's predecessor. With no p, both
            // firstBySameUser and firstInDay become true. In the example above, B.prev = A and
            // B.firstBySameUser = false.
            if (n != null) {
                // updating N
                n.localId?.let { nLocalId ->
                    messageDao.updateFeedFlags(
                            messageLocalId = nLocalId,
                            firstBySameUser = (p?.senderUserMsisdn != n.senderUserMsisdn || n.isAnotherDay(p)),
                            lastBySameUser = n.lastBySameUser,
                            firstInDay = p.isAnotherDay(n),
                            prevMessageId = m.prevMessageId,
                            nextMessageId = n.nextMessageId
                    )
                }
            }

            // Обязательно перед unlinked/updateLinkOnDelete,
            // т.к. они разрывают связь N(m)-M-P(m)
            chatLatestMessageDao.updateLinkOnDelete(m)

            // updating M
            return markMessageDeletedAndHiddenAndUnlink(
                    localId = m_localId
            )
        }

        return 0
    }

    // Пометить сообщение как удаленное
    @Query("UPDATE messages " +
            "SET " +
            "message_existence = :deleted, " +
            "last_modification_status = 'DELETED' " +
            "WHERE chat_id = :chatId AND message_index = :messageIndex")
    /**
     * Keyed by chat and message index, not by _id. Links and visibility are left as they are, so
     * the row keeps its feed position.
     */
    abstract fun markMessageDeleted(
            chatId: Long,
            messageIndex: Long,
            deleted: MessageExistence = MessageExistence.DELETED
    ): Int

    // Пометить сообщение как удаленное
    // отключить видимость
    // разорвать связи (prev/next)
    @Query("UPDATE messages " +
        "SET " +
        "next_message_id = NULL, " +
            "prev_message_id = NULL, " +
            "completely_visible = 'NO', " +
            "message_existence = :deleted, " +
            "last_modification_status = 'DELETED' " +
        "WHERE _id = :localId")
    /**
     * Clears both links only after the neighbours have been relinked around this row.
     */
    abstract fun markMessageDeletedAndHiddenAndUnlink(
            localId: Long,
            deleted: MessageExistence = MessageExistence.DELETED
    ): Int

    // CalendarMessagesList
    @Query("UPDATE calendar_messages " +
        "SET " +
        "next_calrec_id = NULL, " +
        "prev_calrec_id = NULL, " +
        "message_existence = :deleted, " +
        "last_modification_status = 'DELETED' " +
        "WHERE _id = :localId")
    /**
     * Same as the feed variant but for calendar_messages. Visibility is not touched.
     */
    abstract fun markMessageDeletedAndUnlinkForCalendar(
            localId: Long,
            deleted: MessageExistence = MessageExistence.DELETED
    ): Int

    @Query("DELETE from calendar_messages " +
            "WHERE _id = :localId")
    /**
     * Deletes the calendar row outright and returns 0 when no row has that id.
     */
    abstract fun removeMessageByLocalId(
            localId: Long
    ): Int
}

/**
 * Функция расширения класса Message
 *
 * Является ли расматриваемое сообщение
 * поступившим в другой день от сообщения [other]
 *
 * @param[other] – сообщение для сравнения
 * с расматриваемым
 * @return
 */
private fun Message?.isAnotherDay(other: Message?): Boolean {
    // A missing message on either side counts as another day, so the ends of the feed are treated
    // as day boundaries.
    return this == null || other == null ||
            !DateUtils.isSameDay(this.messageTimestamp(), other.messageTimestamp())
}
