package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatSyncIndices

/**
 * History indices of the chats as the server reports them, kept beside the local chats so that
 * the chats whose local copy is behind can be asked for again.
 */
interface ChatSyncDao {

    /** Chats that are missing locally or whose local history index is below the reported one. */
    fun getNotSyncedChatList(): List<ChatSyncIndices>

    fun insert(indices: List<ChatSyncIndices>)

    /** Raises the stored history index of the chat; a lower one is ignored. */
    fun updateChatSyncHistoryIndex(chatId: Long, historyIndex: Long)

    fun updateAndGetNotSyncedChatList(hindices: List<ChatSyncIndices>): List<ChatSyncIndices>

    fun updateAndGetNotSyncedChatListAsSingle(hindices: List<ChatSyncIndices>): Single<List<ChatSyncIndices>>
}
