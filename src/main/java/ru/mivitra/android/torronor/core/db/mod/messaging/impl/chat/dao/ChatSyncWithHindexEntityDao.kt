package ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.dao

import androidx.room.RoomDatabase

import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.hindex.api.component.HindexDbComponent
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.HIndexDao
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItem
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItemEntity
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSyncDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatSyncIndices

/**
 * Абстрактный DAO синхронизации чатов, дополнительно обновляющий глобальный HIndex списка чатов в [HIndexDao]
 * - в переданной коллекции может быть несколько изменений, для такого случая
 * актуальным должен оставаться наибольший hindex - последнее обновление
 */
abstract class ChatSyncWithHindexEntityDao(roomDatabase: RoomDatabase) : ChatSyncDao {

    /** app database defined hindex dao if needed */
    private val hindexDao: HIndexDao by lazy {
        HindexDbComponent.provide(roomDatabase).hIndexDao()
    }

    abstract override fun getNotSyncedChatList(): List<ChatSyncIndices>

    abstract override fun insert(indices: List<ChatSyncIndices>)

    abstract override fun updateChatSyncHistoryIndex(chatId: Long, historyIndex: Long)

    override fun updateAndGetNotSyncedChatList(hindices: List<ChatSyncIndices>): List<ChatSyncIndices> {
        // Insert runs first, then each entry's history index is applied one by one, and the global
        // index is updated last.
        insert(hindices)
        hindices.forEach { updateChatSyncHistoryIndex(it.chatId, it.historyIndex) }
        updateGlobalChatHistoryIndex(hindices)
        return getNotSyncedChatList()
    }

    /**
     * defer runs the whole update on each subscription, not when the Single is created.
     */
    override fun updateAndGetNotSyncedChatListAsSingle(hindices: List<ChatSyncIndices>): Single<List<ChatSyncIndices>> =
        Single.defer { Single.just(updateAndGetNotSyncedChatList(hindices)) }

    /**
     * Глобальный HIndex списка чатов обновляем наибольшим historyIndex
     */
    private fun updateGlobalChatHistoryIndex(hindices: List<ChatSyncIndices>) {
        // An empty list gives null here, so nothing is written and the hindex DAO is never
        // created. The maximum keeps the newest index whatever the list order. A null from
        // HIndexItemEntity.from skips the write.
        hindices.maxOfOrNull { it.historyIndex }?.let { maxHistoryIndex ->
            HIndexItemEntity.from(HIndexItem(HIndexScope.ChatsList, maxHistoryIndex))
                ?.let { hindexDao.setHIndex(it) }
        }
    }
}
