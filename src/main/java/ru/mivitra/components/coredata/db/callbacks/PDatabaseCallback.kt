/*
 * Room calls onOpen each time the database opens. For a writable connection it runs
 * PDatabaseTriggers().create; read-only connections skip it, since they cannot take schema
 * changes.
 */
package ru.mivitra.components.coredata.db.callbacks

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.mivitra.components.coredata.db.triggers.PDatabaseTriggers

class PDatabaseCallback : RoomDatabase.Callback() {

    override fun onOpen(db: SupportSQLiteDatabase) {
        if (db.isReadOnly) {
            return
        }
        PDatabaseTriggers().create(db)
    }
}
