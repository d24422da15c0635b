/*
 * Syncs each contact's phone rows with an incoming list by mark-and-sweep inside one transaction.
 * First every row of the listed contacts is flagged deleted. Then each incoming phone clears its
 * own flag, and its fields are rewritten when raw_data_version differs. Rows still flagged are
 * then deleted. Finally the list is inserted with IGNORE, so only phones whose (msisdn, contact)
 * key is new get added.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity.AcpPhone
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.util.ifZeroChanges

@Dao
interface AcpPhoneDao {
    @Query("UPDATE phone SET is_deleted = 0 WHERE msisdn = :msisdn AND acp_contact_id = :acpContactId AND raw_data_version = :rawDataVersion")
    fun clearDeletedIfSameVersion(msisdn: String, acpContactId: Long, rawDataVersion: Int): Int

    @Query("UPDATE phone SET is_deleted = 0, is_primary = :isPrimary, number = :number, type = :type, raw_data_version = :rawDataVersion WHERE msisdn = :msisdn AND acp_contact_id = :acpContactId AND raw_data_version != :rawDataVersion")
    fun clearDeletedAndUpdateIfVersionChanged(
        msisdn: String,
        acpContactId: Long,
        isPrimary: Boolean,
        number: String,
        type: Int,
        rawDataVersion: Int
    ): Int

    @Query("UPDATE phone SET is_deleted = 1 WHERE acp_contact_id IN (:contactIds)")
    fun setAllIsDeletedQuery(contactIds: List<Long>)

    // Split into chunks to stay within the SQL variable limit
    fun setAllIsDeleted(contactIds: List<Long>) {
        // For example, 1200 ids run three updates of 500, 500 and 200 ids, and an empty list runs
        // none.
        contactIds.chunked(500).forEach { requestContactIds ->
            setAllIsDeletedQuery(requestContactIds)
        }
    }

    @Query("DELETE FROM phone WHERE is_deleted = 1")
    fun deleteDeleted()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPhones(phones: List<AcpPhone>)

    @Transaction
    fun updateAndInsert(phones: List<AcpPhone>) {
        setAllIsDeleted(phones.map { it.acpContactId })
        // This must come after the marking step, or the flags it clears would be set again.
        phones.forEach(::update)
        // This deletes every flagged row in the table, not only rows of the contacts in this list.
        deleteDeleted()
        insertPhones(phones)
    }

    @Transaction
    fun update(phone: AcpPhone) {
        // A matching version only revives the row. The count goes to ifZeroChanges, whose block
        // tries the changed-version rewrite. A phone that matches neither query is left for
        // insertPhones.
        clearDeletedIfSameVersion(
            msisdn = phone.msisdn,
            acpContactId = phone.acpContactId,
            rawDataVersion = phone.rawDataVersion
        ).ifZeroChanges {
            clearDeletedAndUpdateIfVersionChanged(
                msisdn = phone.msisdn,
                acpContactId = phone.acpContactId,
                isPrimary = phone.isPrimary,
                number = phone.number,
                type = phone.type,
                rawDataVersion = phone.rawDataVersion
            )
        }
    }
}
