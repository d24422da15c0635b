package ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.db

import androidx.room.RoomDatabase
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.dao.ContactXRemoteSyncQueueDao

interface ContactXRemoteQueueDbComponent {
    fun remoteSyncQueueDao(): ContactXRemoteSyncQueueDao

    companion object {
        /**
         * Throws NotImplementedError when the database class does not implement this interface.
         */
        fun provide(db: RoomDatabase):ContactXRemoteQueueDbComponent {
            if(db !is ContactXRemoteQueueDbComponent){
                TODO("ContactX component misconfiguration: RoomDatabase should implement ContactXRemoteQueueDbComponent.")
            }
            return db
        }
    }

}
