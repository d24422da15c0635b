/*
 * Upserts contact names. Each name is first updated in place by its (acp_contact_id, raw_id) key,
 * and the changed-row count is passed to ifZeroChanges, whose block inserts the row instead.
 * updateAndInsert does this for a whole list inside one transaction, so an exception from any
 * insert rolls back every name in that list.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity.AcpName
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.util.ifZeroChanges

@Dao
interface AcpNameDao {
    /**
     * Matches on (acp_contact_id, raw_id) and stores the given version; returns how many rows changed.
     */
    @Query("UPDATE name SET version = :version, display_name = :displayName, given_name = :givenName, last_name = :lastName WHERE acp_contact_id = :acpContactId AND raw_id = :rawId")
    fun update(acpContactId: Long, rawId: Long, version: Long, displayName: String, givenName: String, lastName: String): Int

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(name: AcpName)

    @Transaction
    fun updateAndInsert(names: List<AcpName>) {
        names.forEach {
            updateOrInsert(it)
        }
    }

    @Transaction
    fun updateOrInsert(name: AcpName) {
        // Insert only when no existing row was updated
        update(
            acpContactId = name.acpContactId,
            rawId = name.rawId,
            version = name.version,
            displayName = name.displayName,
            givenName = name.givenName,
            lastName = name.lastName
        ).ifZeroChanges {
            // The update's WHERE covers the full primary key, so a zero count means no row has
            // this key yet, and this ABORT insert should not hit a key conflict.
            insert(name)
        }
    }
}
