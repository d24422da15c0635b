package ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider

import androidx.room.RoomDatabase

import io.reactivex.Completable

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatInfoDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSortingDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatSortingProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent

/**
 * Работа с обновлением сортировки списка чатов через обновление SortTimestamp
 *
 * Сортировка идет по TimeStamp последнего сообщения, принадлежащего чату.
 * Если такого сообщения нет, то берется TimeStamp первого сервисного сообщения чата.
 * Если и его нет, то ищется у ближайшего следущего чата по сортировке чатов.
 * А если чата и так нет, то берем текущее время.
 */
class DbChatSortingProvider(roomDatabase: RoomDatabase) : ChatSortingProvider {

    /** app database defined [ChatSortingDao] if needed */
    private val chatSortingDao: ChatSortingDao by lazy {
        // Both DAOs come from the same component and are created on first use.
        MessagingDbComponent.provide(roomDatabase).chatSortingDao()
    }

    /** app database defined [ChatInfoDao] if needed */
    private val chatInfoDao: ChatInfoDao by lazy {
        MessagingDbComponent.provide(roomDatabase).chatInfoDao()
    }

    // region Sorting

    /**
     * Обновление времени TimeStamp ставим по последнему сообщению, если оно есть.
     * Если таких сообщений ранее не было, то ставим по первому сервисному сообщению,
     * либо по ближайшему чату, или если таких не оказалось то по текущему времени.
     */
    override fun updateSortingTimestamp(chatId: Long): Completable =
        chatSortingDao.getLastMessageTimestamp(chatId)
            .toSingle(0L)
            .flatMapCompletable { lastMessageTimeStamp ->
                if (lastMessageTimeStamp > 0) {
                    // A time taken from the chat's own last message is stored as exact, not
                    // approximated.
                    updateSortingTimestamp(chatId, lastMessageTimeStamp, false)
                } else {
                    // An empty last-message lookup becomes 0 via toSingle, so chats without
                    // messages take this branch. Errors from either branch are swallowed by
                    // onErrorComplete.
                    updateSortingTimestampByFirstServiceMessageOrNearestChat(chatId)
                }
            }
            .onErrorComplete()

    private fun updateSortingTimestampByFirstServiceMessageOrNearestChat(chatId: Long): Completable {
        // Runs synchronously when this Completable is built, which happens inside the outer
        // flatMapCompletable. A null result counts as 0.
        val firstServiceMessageTimeStamp = firstServiceMessageTimestamp(chatId)
        return if (firstServiceMessageTimeStamp > 0) {
            updateSortingTimestamp(chatId, firstServiceMessageTimeStamp, false)
        } else {
            // A time borrowed from the next chat or from the current clock is stored with the
            // approximated flag set.
            sortByNearestChat(chatId)
        }
    }

    /** метки первого сервисного сообщения для чата */
    private fun firstServiceMessageTimestamp(chatId: Long): Long =
        chatSortingDao.getFirstServiceMessageTimestamp(chatId) ?: 0

    /**
     * fromAction delays the DAO write until subscription.
     */
    private fun updateSortingTimestamp(
        chatId: Long,
        sortTimestamp: Long,
        isSortTimestampApproximated: Boolean
    ): Completable =
        Completable.fromAction { chatSortingDao.updateSortingTime(chatId, sortTimestamp, isSortTimestampApproximated) }

    /**
     * Находит чат, ближайший к переданному (следующий по списку после переданного).
     * Обновить время сортировки переданного чата на время последнего сообщения чата,
     * найденного ранее (если не оказалось такого чата - обновляем по текущему времени).
     */
    private fun sortByNearestChat(chatId: Long): Completable =

        chatInfoDao
            .getChatInfoAsSingle(chatId)
            .map { chatSortingDao.getLastMessageTimestampForNearestChat(it.historyIndex) ?: System.currentTimeMillis() }
            .flatMapCompletable { updateSortingTimestamp(chatId, it, true) }

    // endregion
}
