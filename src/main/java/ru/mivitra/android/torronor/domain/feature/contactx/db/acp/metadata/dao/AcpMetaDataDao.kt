/*
 * Keeps the ACP metadata table in step with a fresh list of contacts by a mark-and-sweep pass.
 * Every row is flagged dirty, rows present in the list are cleared and refreshed, new contact ids
 * are inserted, and rows still dirty are deleted. Rows whose lookup key or timestamp moved get
 * needSync set, which getIdsToUpdateExtras later reads.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.util.ifZeroChanges

@Dao
abstract class AcpMetaDataDao {

    // Marks every row dirty, refreshes the rows still present, adds new ones and drops the rest.
    open fun update(acpMetaData: List<AcpMetaData>) {
        // Must run first; any row not cleared by the later steps stays dirty and is removed.
        setAllDirty()
        acpMetaData.forEach { updateStatusByTs(it) }
        insert(acpMetaData)
        // Only rows whose contact id was absent from the list are still dirty here.
        deleteAllDirty()
    }

    @Query(
        "UPDATE contactx_acp_meta_data SET "
                + "isDirty = 0 "
                + "WHERE acp_contactId = :contactId AND ts = :ts AND needSync = 0"
    )
    /**
     * Touches the row only when ts and needSync are unchanged, so the returned count is 0 whenever
     * something differs.
     */
    abstract fun clearDirtyIfTsUnchangedAndNotNeedSync(contactId: Long, ts: Long = 0L): Int

    @Query(
        "UPDATE contactx_acp_meta_data SET "
                + "acp_lookupKey = :lookupKey, "
                + "ts = CASE WHEN :ts > 0 THEN :ts ELSE ts END, "
                + "isDirty = 0, "
                + "needSync = CASE WHEN acp_lookupKey <> :lookupKey OR ts <> :ts THEN 1 ELSE needSync END "
                + "WHERE acp_contactId = :contactId"
    )
    /**
     * Each right-hand side reads the old row values, e.g. stored ts=100 with incoming 200 stores
     * 200 and sets needSync=1; incoming 0 keeps 100 yet still sets needSync.
     */
    abstract fun clearDirtyAndSetNeedSyncIfTsChanged(contactId: Long, lookupKey: String, ts: Long = 0L): Int

    @Query("SELECT acp_contactId FROM contactx_acp_meta_data WHERE needSync = 1 OR ts = 0")
    abstract fun getIdsToUpdateExtras(): List<Long>

    @Query("SELECT acp_lookupKey FROM contactx_acp_meta_data WHERE acp_contactId = :acpContactId")
    abstract fun getLookupById(acpContactId: Long): String

    open fun updateStatusByTs(acpMetaData: AcpMetaData) {
        // The cheap exact-match update is tried first; the rewriting update is passed to
        // ifZeroChanges for when it matched nothing.
        clearDirtyIfTsUnchangedAndNotNeedSync(acpMetaData.id.contactId, acpMetaData.ts).ifZeroChanges {
            clearDirtyAndSetNeedSyncIfTsChanged(
                acpMetaData.id.contactId,
                acpMetaData.id.lookupKey.lookupKey,
                acpMetaData.ts
            )
        }
    }

    @Query("UPDATE contactx_acp_meta_data SET isDirty = 1")
    abstract fun setAllDirty()

    @Query("DELETE FROM contactx_acp_meta_data WHERE isDirty = 1")
    abstract fun deleteAllDirty()

    /**
     * A non-positive id matches every row, so clearNeedSync(0) resets the whole table.
     */
    @Query("UPDATE contactx_acp_meta_data SET needSync = 0 WHERE :acpContactId <= 0 OR acp_contactId = :acpContactId")
    abstract fun clearNeedSync(acpContactId: Long)

    /**
     * Existing contact ids conflict on the primary key and are skipped, leaving their flags to
     * updateStatusByTs.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(acpMetaData: List<AcpMetaData>)
}
