/*
 * Groups accessors for the messaging DAOs behind one component type that extends DbComponent. Its
 * companion object implements DbComponent.Provider, so callers obtain the component from a
 * RoomDatabase through MessagingDbComponent.provide(roomDatabase), as DeleteMessageDao does, and
 * then ask it for each DAO. DAOs depend on each other only through this lookup.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.component

import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatInfoDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSortingDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSyncDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.ChatLatestMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.ChatSharedContentDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.DeleteMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.InsertMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageReportDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageSendingDao

interface MessagingDbComponent : DbComponent {

    /**
     * DeleteMessageDao takes messageDao, messageSendingDao, chatInfoDao and chatLatestMessageDao
     * from here in its property initialisers.
     */
    fun messageDao(): MessageDao
    fun messageSendingDao(): MessageSendingDao
    fun messageReportDao(): MessageReportDao
    fun insertMessageDao(): InsertMessageDao
    fun deleteMessageDao(): DeleteMessageDao

    /**
     * These accessors serve the chat side: info, sync, shared content, latest message and sorting.
     */
    fun chatInfoDao(): ChatInfoDao
    fun chatSyncDao() : ChatSyncDao
    fun chatSharedContentDao(): ChatSharedContentDao
    fun chatLatestMessageDao(): ChatLatestMessageDao
    fun chatSortingDao(): ChatSortingDao

    /**
     * Provides the [MessagingDbComponent] for a given database
     */
    companion object : DbComponent.Provider<MessagingDbComponent>
}
