/*
 * Reads and writes the contacts_extra_items table of per-contact extra data (names, emails,
 * organizations, postal entries), where each row belongs to one contact, source and data type, and
 * builds full contact records from it. Writes go through updateItems, which deletes each incoming
 * item's contact/source/type group before inserting the new rows. Long id lists are read through
 * default methods that split them into chunks of 500 and run the matching query once per chunk.
 * getFullContacts loads filtered contacts_items rows, fetches every kind of extra plus
 * contacts_phones rows for their ids, groups them by contact id and joins them into one record per
 * contact.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemSource
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemType
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItems
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.FullContactDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toEmailDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toNamesDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toOrganizationDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toPostalDTO

@Deprecated("Use ContactX")
@Dao
interface ContactsExtraItemsDao {
    /**
     * When a primary key already exists, the stored row is replaced by the incoming one and the
     * insert does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun bulkInsert(items: List<ContactsExtraItems>)

    @Transaction
    fun updateItems(items: List<ContactsExtraItems>) {
        val ids = items.map { it.contactId }
        val sources = items.map { it.sourceId.tag }
        val types = items.map { it.dataType.tag }
        // Deleting each item's whole contact/source/type group first also removes stored rows that
        // the new list leaves out, not just rows it overwrites. The deletes and the insert commit
        // together. If several items share a group, the later deletes find nothing.
        items.forEach { delete(it.contactId, it.sourceId, it.dataType) }
        bulkInsert(items)
    }

    @Query(
        """
        SELECT * FROM contacts_extra_items 
        WHERE data_type = (:type) 
        AND contact_id = :contactId
    """
    )
    /**
     * Returns every row of one type for one contact, or an empty list when none match.
     */
    fun getContactsExtrasOfType(contactId: Long, type: ContactsExtraItemType): List<ContactsExtraItems>

    @Transaction
    fun getContactsExtrasOfType(contactIds: List<Long>, type: ContactsExtraItemType): List<ContactsExtraItems> {
        // Chunking keeps each IN list to at most 500 bound ids. For example, 1,200 ids run as 500,
        // 500 and 200, and the results are joined in chunk order. An empty id list runs no query
        // and returns an empty list.
        return contactIds.chunked(500).flatMap {
            getContactsExtrasOfTypeChunk(it, type)
        }
    }

    @Query(
        """
        SELECT * FROM contacts_extra_items 
        WHERE data_type = (:type) 
        AND contact_id in (:contactIds)
    """
    )
    /**
     * Callers are expected to pass at most 500 ids, as the chunking wrapper above does.
     */
    fun getContactsExtrasOfTypeChunk(contactIds: List<Long>, type: ContactsExtraItemType): List<ContactsExtraItems>

    @Transaction
    fun getContactsNameExtras(
        contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.NAME
    ): List<ContactsExtraItems> {
        // Same chunking as getContactsExtrasOfType. The type defaults to NAME, so callers pass
        // only ids.
        return contactIds.chunked(500).flatMap {
            getContactsNameExtrasChunk(it, type)
        }
    }

    @Query(
        """
        SELECT * FROM contacts_extra_items 
        WHERE data_type = (:type) 
        AND contact_id in (:contactIds)
    """
    )
    fun getContactsNameExtrasChunk(
        contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.NAME
    ): List<ContactsExtraItems>

    @Transaction
    fun getContactsEmailExtras(
        contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.EMAIL
    ): List<ContactsExtraItems> {
        // Same chunking. The type defaults to EMAIL.
        return contactIds.chunked(500).flatMap {
            getContactsEmailExtrasChunk(it, type)
        }
    }

    @Query(
        """
        SELECT * FROM contacts_extra_items 
        WHERE data_type = (:type) 
        AND contact_id in (:contactIds)
    """
    )
    fun getContactsEmailExtrasChunk(
        contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.EMAIL
    ): List<ContactsExtraItems>

    @Transaction
    fun getContactsOrganizationExtras(
        contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.ORGANIZATION
    ): List<ContactsExtraItems> {
        // Same chunking. The type defaults to ORGANIZATION.
        return contactIds.chunked(500).flatMap {
            getContactsOrganizationExtrasChunk(it, type)
        }
    }

    @Query(
        """
        SELECT * FROM contacts_extra_items 
        WHERE data_type = (:type) 
        AND contact_id in (:contactIds)
    """
    )
    fun getContactsOrganizationExtrasChunk(
        contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.ORGANIZATION
    ): List<ContactsExtraItems>

    @Transaction
    fun getContactsPostalExtras(
        contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.POSTAL
    ): List<ContactsExtraItems> {
        // Same chunking. The type defaults to POSTAL.
        return contactIds.chunked(500).flatMap {
            getContactsPostalExtrasChunk(it, type)
        }
    }

    @Query(
        """
        SELECT * FROM contacts_extra_items 
        WHERE data_type = (:type) 
        AND contact_id in (:contactIds)
    """
    )
    fun getContactsPostalExtrasChunk(
        contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.POSTAL
    ): List<ContactsExtraItems>

    @Query(
        """
        DELETE FROM contacts_extra_items 
        WHERE contact_id = :id 
            AND source_id = :sourceId 
            AND data_type = :dataType
    """
    )
    /**
     * Removes a whole contact/source/type group, which may contain several rows.
     */
    fun delete(id: Long, sourceId: ContactsExtraItemSource, dataType: ContactsExtraItemType)

    /**
     * Each CASE gives the named mime type when its flag is bound as 1, and otherwise gives the
     * row's own mime_type. A row is kept when its mime_type equals any of the three results. Rows
     * are sorted by display name and then phone number, and getFullContacts keeps that order.
     */
    @Query(
        """
        SELECT 
            c.id as id
            ,c.mime_type as mimeType
            , c.display_name as name
            , c.phone_number as normalizedNumber
            , c.photo_thumb_uri as photoUri
            , c.last_time_contacted as lastTimeContacted
            , c.starred as starred
            , c.has_phone_number as hasPhoneNumber 
        FROM contacts_items c 
        WHERE c.mime_type IN (
            CASE 
                WHEN Coalesce(:getAcpContacts,0) = 1 THEN 'vnd.android.cursor.item/phone_v2'
                ELSE C.mime_type
            END
            ,
            CASE 
                WHEN Coalesce(:getTorronorContacts,0) = 1 THEN 'torronor'
                ELSE C.mime_type
            END
            , 
            CASE 
                WHEN Coalesce(:getChatBots,0) = 1 THEN 'bot'
                ELSE C.mime_type
            END
            )
        ORDER BY c.display_name ASC, c.phone_number ASC
    """
    )
    fun getContactsItems(getAcpContacts: Boolean, getChatBots: Boolean, getTorronorContacts: Boolean): List<ContactsItem>

    fun getPhones(ids: List<Long>): List<PhonesItem> = ids.chunked(500).flatMap {
        getPhonesChunk(it)
    }

    @Query(
        """
            SELECT * 
            FROM contacts_phones 
            WHERE contacts_phones.contact_id IN (:ids)
        """
    )
    fun getPhonesChunk(ids: List<Long>): List<PhonesItem>

    @Transaction
    fun getFullContacts(
        getAcpContacts: Boolean,
        getChatBots: Boolean,
        getTorronorContacts: Boolean,
    ): List<FullContactDTO> {
        val itemsSequence = getContactsItems(getAcpContacts, getChatBots, getTorronorContacts).asSequence()
        // If two rows share an id, the later row's data is kept at the earlier row's position, so
        // the map still follows the name/number sort.
        val items = itemsSequence.associateBy { it.id }
        val ids = items.keys.toList()
        // Grouping each list by contactId turns the join below into one map lookup per contact
        // instead of a scan.
        val emails = getContactsEmailExtras(ids).asSequence().map { it.toEmailDTO() }.groupBy { it.contactId }
        val names = getContactsNameExtras(ids).asSequence().map { it.toNamesDTO() }.groupBy { it.contactId }
        val orgs = getContactsOrganizationExtras(ids).asSequence().map { it.toOrganizationDTO() }
            .groupBy { it.contactId }
        val posts = getContactsPostalExtras(ids).asSequence().map { it.toPostalDTO() }.groupBy { it.contactId }
        val phones = getPhones(ids).asSequence().groupBy { it.contactId }
        // A contact with no rows of a kind gets an empty list, never null.
        return items.values.map {
            FullContactDTO(
                contact = it,
                phones = phones[it.id] ?: listOf(),
                emailList = emails[it.id] ?: listOf(),
                postalList = posts[it.id] ?: listOf(),
                organizationsList = orgs[it.id] ?: listOf(),
                names = names[it.id] ?: listOf(),
            )
        }
    }

    /**
     * Deletes one source's rows for many contacts in a single statement. The ids are not chunked
     * here.
     */
    @Query("DELETE FROM contacts_extra_items WHERE contact_id IN (:ids) AND source_id = :sourceId")
    fun deleteBySourceAndId(ids: List<Long>, sourceId: ContactsExtraItemSource)

    /**
     * Deletes every row for all contacts and sources.
     */
    @Query("DELETE FROM contacts_extra_items")
    fun clear()
}
