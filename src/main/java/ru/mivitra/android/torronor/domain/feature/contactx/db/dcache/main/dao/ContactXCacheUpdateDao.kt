/*
 * Finds contactx_dcache rows that still lack a display name and writes formatted numbers and names
 * back to them. A caller reads candidates with getContactsToFormatNameAndPhone, builds Update
 * values, and passes them to update. update applies each one through updateItem inside one
 * transaction.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId

@Dao
abstract class ContactXCacheUpdateDao(db: RoomDatabase) {

    /**
     * Matches on msisdn plus both contact ids, so an Update whose three values fit no row changes
     * nothing and raises no error.
     */
    @Query("UPDATE contactx_dcache SET msisdnFormatted = :msisdnFormatted, displayName = :displayName WHERE msisdn = :msisdn AND acpContactId = :acpContactId AND srvContactId = :srvContactId")
    abstract fun updateItem(
        msisdnFormatted: String,
        displayName: String,
        msisdn: String,
        acpContactId: Long,
        srvContactId: String
    )

    /**
     * COALESCE makes NULL count as empty. Implicit profiles pass only with one of the listed
     * flags, and blocked rows pass only as dataUsageContact or with a contactx_blocks entry whose
     * message is empty.
     */
    @Query(
        """SELECT * FROM contactx_dcache
        WHERE
            (COALESCE(msisdnFormatted, '') = '' OR msisdn LIKE '+7%')
            AND COALESCE(displayName, '') = ''
            AND isChatBot = 0
            AND (NOT isImplicitProfile OR inLocalPhoneBook OR dataUsageContact OR inAppInternalContact)
            AND (
                NOT isBlocked OR dataUsageContact
                OR EXISTS(
                    SELECT blockedBy FROM contactx_blocks
                    WHERE scopeMsisdn = msisdn AND message = ''
                )
            )"""
    )
    abstract fun getContactsToFormatNameAndPhone(): List<ContactXDCache>

    @Transaction
    open fun update(list: List<Update>) {
        list.forEach {
            updateItem(
                it.msisdnFormatted,
                it.displayName,
                it.msisdn,
                it.contactId.acpContactId,
                it.contactId.srvContactId
            )
        }
    }

    data class Update(
        val msisdn: String,
        val contactId: ContactXContactId,
        val msisdnFormatted: String,
        val displayName: String
    )
}
