/*
 * Reads and overwrites max_hindex_srv in contacts_hindex; the update has no WHERE clause, so it
 * sets every row.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.hindex

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SrvContactsHindexDao {

    @Query("UPDATE contacts_srv_schema.contacts_hindex set max_hindex_srv = :hindex")
    fun update(hindex: Long)

    @Query("SELECT max_hindex_srv FROM contacts_srv_schema.contacts_hindex")
    fun get(): Long
}
