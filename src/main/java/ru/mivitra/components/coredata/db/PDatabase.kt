/*
 * Declares the Room database that joins the DAO interfaces of every module, and builds instances
 * from CoreDataParams with either in-memory or file-backed storage. getInstance builds a new
 * instance on every call and stores the params in a private field that the params property reads
 * later. destroySession wipes the cached data and all tables, but only when the returned
 * Completable is subscribed.
 */
package ru.mivitra.components.coredata.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.calendar.api.component.CalendarDbComponent
import ru.mivitra.android.torronor.core.db.mod.calllog.api.component.CallLogDbComponent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.component.ContactsDbComponent
import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.hindex.api.component.HindexDbComponent
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.SrvContactsHindexByHindexEntityDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.dao.ChatSyncWithHindexEntityDao
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao.ChatLatestMessageLinkedListDao
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao.InsertMessageAsLinkedListDao
import ru.mivitra.android.torronor.core.db.mod.notifications.api.component.NotificationsDbComponent
import ru.mivitra.android.torronor.core.db.mod.repo.calllog.impl.CallLogWithContactXAndChatInfoRepo
import ru.mivitra.android.torronor.core.db.mod.settings.api.component.SettingsDbComponent
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.component.SmartSearchDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.db.ContactXAcpDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.db.ContactXBlackListDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.db.ContactXRemoteQueueDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.components.coredata.db.callbacks.PDatabaseCallback
import ru.mivitra.components.coredata.db.promos.component.PromosDbComponent

/**
 * Torronor Application Database
 *
 * Base set for all APP environment database classes
 *
 */
abstract class PDatabase :
    RoomDatabase(),
    CoreDbComponent,
    MessagingDbComponent,
    HindexDbComponent,
    NotificationsDbComponent,
    CalendarDbComponent,
    CallLogDbComponent,
    SettingsDbComponent,
    SmartSearchDbComponent,
    ContactsDbComponent,
    ContactXAcpDbComponent,
    ContactXSrvDbComponent,
    ContactXRemoteQueueDbComponent,
    ContactXDCacheDbComponent,
    ContactXBlackListDbComponent,
    PromosDbComponent {

    /**
     * Nullable because Room creates the generated subclass itself and cannot pass params in, so
     * getInstance fills this field right after build() returns.
     */
    private var paramsBackingField: CoreDataParams? = null

    //
    // TorroNor Database bundler / builder
    //
    companion object {
        /**
         * The lock is on the companion object, so concurrent calls build one at a time. Nothing is
         * cached, though, and each call returns a new database object.
         */
        @Synchronized
        fun getInstance(appContext: Context, params: CoreDataParams): PDatabase {
            val db: PDatabase

            // in-memory DB
            if (params.inMemory) {
                // This branch registers no migrations and no PDatabaseCallback, and its contents
                // exist only while the instance is open.
                db = Room.inMemoryDatabaseBuilder(appContext, PDatabase::class.java)
                    .build()
                db.paramsBackingField = params

            } else {
                // Use persistent storage
                db = Room.databaseBuilder(appContext, PDatabase::class.java, params.databaseName)
                    .addMigrations(
                        Migrations.Migration_1_2(),
                        Migrations.Migration_2_3(),
                        Migrations.Migration_3_4(),
                        Migrations.Migration_4_5(),
                    )
                    .fallbackToDestructiveMigration()
                    .addCallback(PDatabaseCallback())
                    .build()
                // Room opens the file lazily. The migrations, the destructive fallback and the
                // callback therefore apply on first access, not at build time. A stored version
                // with no migration path to the current one makes Room drop and recreate the
                // tables instead of failing to open.
                db.paramsBackingField = params
            }

            return db
        }
    }

    /**
     * The _2 accessors give extra DAOs and a repo to Room's generated code. This one overrides an
     * abstract member that one of the component interfaces declares.
     */
    abstract override fun srvContactsHindexDao_2(): SrvContactsHindexByHindexEntityDao

    abstract fun chatLatestMessageDao_2(): ChatLatestMessageLinkedListDao

    abstract fun chatSyncDao_2(): ChatSyncWithHindexEntityDao

    abstract fun insertMessageDao_2(): InsertMessageAsLinkedListDao

    abstract fun callLogWithContactInfoRepo_2(): CallLogWithContactXAndChatInfoRepo

    /**
     * Does nothing until subscribed. On subscription it runs on the subscriber's thread, clearing
     * the cache DAO first and then every table. Room's clearAllTables throws if it is called on
     * the main thread.
     */
    override fun destroySession(): Completable {
        return Completable.fromAction {
            cacheDao().clear()
            clearAllTables()
        }
    }

    /**
     * Throws NullPointerException if read on an instance that getInstance did not create.
     */
    override val params: CoreDataParams get() = paramsBackingField!!
}
