/*
 * Builds the Room database holding the CacheItem and QueueItem tables at schema version 8 and
 * exposes a DAO for each. get picks an in-memory or file-backed builder, registers the explicit
 * migrations, and lets Room rebuild the schema when no migration covers the stored version.
 */
package ru.mivitra.cmp.filemanager.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.mivitra.cmp.filemanager.data.dao.CacheDao
import ru.mivitra.cmp.filemanager.data.dao.QueueDao
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.converters.Converters
import ru.mivitra.cmp.filemanager.data.migrations.v5.AddFilenameToCacheItem
import ru.mivitra.cmp.filemanager.data.migrations.v6.ClearLoadedFilesRefs
import ru.mivitra.cmp.filemanager.data.migrations.v7.AddUuidToCache
import ru.mivitra.cmp.filemanager.data.migrations.v8.AddLastResultToCache

@Database(
        entities = [
            CacheItem::class,
            QueueItem::class
        ],
        version = 8,
        exportSchema = false
)
@TypeConverters(
        Converters
        ::class
)
abstract class FileManagerDatabase: RoomDatabase() {
    abstract fun cacheDao(): CacheDao
    abstract fun queueDao(): QueueDao

    companion object {

        /**
         * The lock only serializes builds; nothing is cached, so each call returns a new database
         * instance.
         */
        @Synchronized
        fun get(
                ctx: Context,
                dbName: String,
                memoryOnly: Boolean = false
        ): FileManagerDatabase {
            // With memoryOnly set, dbName is ignored and the data is lost once the instance is
            // closed.
            val builder = if (memoryOnly) Room.inMemoryDatabaseBuilder(ctx.applicationContext, FileManagerDatabase::class.java)
                            else Room.databaseBuilder(ctx.applicationContext, FileManagerDatabase::class.java, dbName)

            builder
                    .addMigrations(
                            AddFilenameToCacheItem(),
                            ClearLoadedFilesRefs(),
                            AddUuidToCache(),
                            AddLastResultToCache()
                    )
                    .fallbackToDestructiveMigration()

            return builder.build()
        }
    }
}
