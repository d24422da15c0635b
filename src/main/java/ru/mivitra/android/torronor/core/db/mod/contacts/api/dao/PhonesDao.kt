/*
 * Room data access for the contacts_phones table: single and bulk inserts and updates, lookups by
 * contact id or normalized number, and deletes by contact or for the whole table.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem

@Dao
interface PhonesDao {
    /**
     * A row whose key already exists is replaced and the insert does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhone(item: PhonesItem)

    @Update
    fun updatePhone(item: PhonesItem)

    /**
     * Returns the number of rows updated. Items with no matching key are skipped.
     */
    @Update
    fun bulkUpdatePhone(items: List<PhonesItem>): Int

    /**
     * With no conflict strategy set, a duplicate key makes this insert fail.
     */
    @Insert
    fun bulkInsertPhone(items: List<PhonesItem>)

    @Query("SELECT * FROM contacts_phones")
    fun getAllPhones(): List<PhonesItem>

    @Query("SELECT * FROM contacts_phones WHERE isTorronorUser")
    fun getAllPolyphones(): List<PhonesItem>

    /**
     * Returns null when no phone has this number. With several matches, the first row's contact id
     * is returned.
     */
    @Query("SELECT contact_id FROM contacts_phones WHERE normalized_number = (:msisdn)")
    fun getContactByMsisdn(msisdn: String): Long?

    @Query("SELECT isTorronorUser FROM contacts_phones WHERE normalized_number = (:msisdn)")
    fun getIsTorronorUserByMsisdn(msisdn: String): List<Boolean>

    @Query("DELETE FROM contacts_phones WHERE contact_id = (:contactId)")
    fun deletePhonesByContactId(contactId: Long)

    @Query("DELETE FROM contacts_phones")
    fun clear()

    @Query("SELECT * FROM contacts_phones WHERE contact_id = (:id)")
    fun getPhones(id: Long): List<PhonesItem>
}
