/*
 * Keeps contact, phone, extra-item and chat rows in step with backend profiles and address-book
 * (ACP) data. processDirtyBatch and processProfilesChanges send each msisdn through
 * updateContactFromBk, which creates or updates the contact and then rewrites its phones and
 * AD-source extras. Afterwards, the contact-level isTorronorUser flag is recomputed from the phone
 * rows. Methods that take lists split them into chunks of SQLITE_MAX_VARIABLE_NUMBER, so each IN
 * clause stays under SQLite's bound-parameter limit, and most of them wrap the chunks in one
 * @Transaction. The helper DAOs for extras and phones come from a ContactsDbComponent built from
 * the same RoomDatabase.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction

import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.contacts.api.component.ContactsDbComponent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.BackendProfileDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactItemIdACPIdMsisdnDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactItemIdsDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactPrimaryMsisdnDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemSource
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemType
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItems
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItemVersionsDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.DirtyContactsDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.NamesDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toExtraItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toPhonesItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType

import timber.log.Timber

@Dao
@Deprecated("Use ContactX")
abstract class SyncContactsDao(roomDatabase: RoomDatabase) {
    /**
     * Built once per DAO instance from the RoomDatabase that Room passes to the generated
     * subclass.
     */
    private val db: ContactsDbComponent = ContactsDbComponent.provide(roomDatabase)

    private val extraItemsDao = db.contactsExtraItemsDao()
    private val phonesDao = db.phonesDao()

    /**
     * Only contacts with exactly one non-deleted torronor phone get a primary number. Contacts
     * with zero or several such phones are left untouched.
     */
    open fun calculatePrimaryPhones() {
        // The primary set is computed before any flag is cleared. Only the contacts in this result
        // have their isPrimary flags reset. No @Transaction wraps these steps.
        val primaryPhones = getPrimaryPhones()
        // Clearing comes before setting, so a contact ends with exactly one primary phone.
        // Example: contact 7 whose old primary is phone A and whose only torronor phone is B gets
        // A cleared and B set.
        clearIsPrimaryForPhones(primaryPhones.map { it.contactId })
        primaryPhones.forEach {
            setIsPrimaryForPhone(it.contactId, it.msisdn)
            updatePrimaryPhoneForContact(it.contactId, it.msisdn)
        }
    }

    /**
     * Callers must keep the list within SQLITE_MAX_VARIABLE_NUMBER entries, as
     * clearIsPrimaryForPhones does.
     */
    @Query("UPDATE phonesItem SET isPrimary = 0 WHERE contactId IN (:contactsIds)")
    abstract fun clearIsPrimaryForPhonesSingleQuery(contactsIds: List<Long>)

    @Transaction
    open fun clearIsPrimaryForPhones(contactsIds: List<Long>) {
        // Example: 2000 ids become chunks of 900, 900 and 200, giving three UPDATEs inside one
        // transaction.
        contactsIds.chunked(SQLITE_MAX_VARIABLE_NUMBER)
            .forEach(::clearIsPrimaryForPhonesSingleQuery)
    }

    @Transaction
    @Query(
        "SELECT * FROM chatItem " +
                "WHERE type = (:type)"
    )
    abstract fun getChatMsisdnByType(type: ChatType): List<ChatInfo>

    /**
     * A row matches when its participantsMsisdn text contains msisdn anywhere, not only as an
     * exact value.
     */
    @Transaction
    @Query(
        "SELECT * FROM chatItem " +
                "WHERE participantsMsisdn LIKE '%' || :msisdn || '%' AND type = :type"
    )
    abstract fun getPrivateChatByMsisdn(msisdn: String, type: ChatType = ChatType.PRIVATE): List<ChatInfo>

    @Transaction
    open fun denormalizePrivateChats() {
        val chatMsisdnByType = getChatMsisdnByType(ChatType.PRIVATE)
        // Keys each chat by its first participant msisdn. If two chats share that msisdn,
        // associate keeps the later one.
        val chatByMsisdn = chatMsisdnByType
            .filter { it.participantsMsisdn != null }
            .associate { it.participantsMsisdn!!.first() to it.chatId }

        // Contacts are fetched by the map's keys, so each returned msisdn is a key of
        // chatByMsisdn. distinctBy keeps only the first contact per msisdn.
        getContactsByMsisdn(chatByMsisdn.keys.toList())
            .asSequence().distinctBy { it.msisdn }.toList()
            .forEach {
                // actualAvatarUri is used unless it is null or empty, in which case
                // acpPhotoThumbUri is used.
                val avatar = if (!it.actualAvatarUri.isNullOrEmpty()) {
                    it.actualAvatarUri
                } else {
                    it.acpPhotoThumbUri
                }
                // A blank display name falls back to the msisdn, or to "" when msisdn is null.
                val name = it.displayName.ifBlank { it.msisdn.orEmpty() }
                updateChat(chatByMsisdn.getValue(it.msisdn), name, null, avatar)
            }
    }

    open fun denormalizePrivateChat(msisdn: String) {
        getPrivateChatByMsisdn(msisdn).firstOrNull()?.let { chat ->
            getAvatarAndNameForMsisdn(msisdn)?.let {
                if (chat.chatTitle != it.displayName || chat.avatarUri != it.avatarThumbUri) {
                    updateChat(chat.chatId, it.displayName, null, it.avatarThumbUri)
                }
            }
        }
    }

    @Query("SELECT * FROM contactsExtraItems WHERE `contactId` IN (:contactIds) AND type = :type AND isDelete = 0")
    abstract fun getContactsNameExtrasSingleQuery(contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.NAME): List<ContactsExtraItems>

    /**
     * Results from the chunks are concatenated in chunk order.
     */
    @Transaction
    open fun getContactsNameExtras(contactIds: List<Long>, type: ContactsExtraItemType = ContactsExtraItemType.NAME): List<ContactsExtraItems> {
        return contactIds.chunked(SQLITE_MAX_VARIABLE_NUMBER)
            .map {
                getContactsNameExtrasSingleQuery(it, type)
            }
            .flatten()
    }

    @Query("DELETE FROM contactsItem WHERE contactId IN (:contactIds)")
    abstract fun deleteContactsByIds(contactIds: List<Long>)

    @Query("DELETE FROM phonesItem WHERE contactId IN (:contactIds)")
    abstract fun deletePhonesByContactIds(contactIds: List<Long>)

    /**
     * Within each chunk, phones are deleted before their contacts, and all chunks run in one
     * transaction.
     */
    @Transaction
    open fun deleteContacts(ids: List<Long>) {
        ids.chunked(SQLITE_MAX_VARIABLE_NUMBER).forEach {
            deletePhonesByContactIds(it)
            deleteContactsByIds(it)
        }
    }

    @Query("UPDATE phonesItem SET acpContactId = NULL WHERE contactId IN (:ids)")
    abstract fun unlinkPhoneItemsFromAcp(ids: List<Long>)

    @Query("UPDATE contactsItem SET acpContactId = NULL WHERE contactId IN (:ids)")
    abstract fun unlinkContactItemsFromAcp(ids: List<Long>)

    /**
     * Only rows with isTorronorUser = 0 are deleted. Rows where the flag is NULL do not match in
     * SQL and are kept.
     */
    @Query("DELETE FROM contactsItem WHERE contactId IN (:contactIds) AND isTorronorUser = 0")
    abstract fun deleteNotTorronorContactsByIds(contactIds: List<Long>)

    @Query("DELETE FROM phonesItem WHERE contactId IN (:contactIds) AND isTorronorUser = 0")
    abstract fun deleteNotTorronorPhonesByContactIds(contactIds: List<Long>)

    @Transaction
    open fun unlinkContactsFromAcp(ids: List<Long>) {
        // Within each chunk, ACP links and ACP extras are dropped first. Then only rows that are
        // not torronor users are deleted, so torronor contacts remain as unlinked contacts.
        ids.chunked(SQLITE_MAX_VARIABLE_NUMBER).forEach {
            unlinkPhoneItemsFromAcp(it)
            unlinkContactItemsFromAcp(it)
            extraItemsDao.deleteBySourceAndId(it, ContactsExtraItemSource.ACP)
            deleteNotTorronorContactsByIds(it)
            deleteNotTorronorPhonesByContactIds(it)
        }
    }

    /**
     * Returns the number of updated rows, which setIsTorronorUsers sums across chunks.
     */
    @Query("UPDATE contactsItem SET isTorronorUser = 1 WHERE msisdn IN (:msisdnList)")
    abstract fun setIsTorronorUsersSingleQuery(msisdnList: List<String>): Int

    /**
     * Targets dirty_phonesItem by rowId, not phonesItem.
     */
    @Query("UPDATE dirty_phonesItem SET isDirty = 0 WHERE rowId IN (:rowIdList)")
    abstract fun clearDirtyPhonesSingleQuery(rowIdList: List<Long>): Int

    @Query("UPDATE dirty_phonesItem SET isTorronorUser = 0 WHERE rowId IN (:rowIdList)")
    abstract fun clearIsTorronorUsersSingleQuery(rowIdList: List<Long>): Int

    /**
     * Процедура обработки обновлённых/удалённых номеров.
     */

    @Transaction
    open fun processDirtyBatch(
        rowIdList: List<Long>,
        msisdnList: Map<String, BackendProfileDTO>,
        skipClearIsTorronor: Boolean
    ) {

        // When skipClearIsTorronor is true, the isTorronorUser flags of the batch rows keep
        // their current values before the new ones are set.
        if (!skipClearIsTorronor) {
            // The reset here is keyed by dirty_phonesItem rowId, while the set that follows is
            // keyed by contactsItem msisdn.
            clearIsTorronorUsers(rowIdList)
        }
        // Every msisdn in the map is marked as a torronor user, including profiles with isDeleted
        // set.
        setIsTorronorUsers(msisdnList.keys.toList())

        Timber.tag("AD_SYNC").v("processDirtyBatch started")
        // An empty map skips the lookup query.
        val msisdnContactIds =
            if (msisdnList.isNotEmpty()) getMsisdnContactIdACPId(msisdnList.keys.toList()) else emptyList()
        // When several phone rows share an msisdn, associateBy keeps the last one.
        val msisdnContacts = msisdnContactIds.associateBy { it.msisdn }

        // An msisdn with no phone row gets null ids and so follows the new-contact path of
        // updateContactFromBk.
        msisdnList.keys.toList()
            .forEach { msisdn ->
                updateContactFromBk(
                    msisdnContacts[msisdn]?.contactId,
                    msisdnContacts[msisdn]?.acpContactId,
                    msisdn,
                    msisdnList.getValue(msisdn)
                )
            }
        Timber.tag("AD_SYNC").v("processDirtyBatch almost finished")

        // Обновляем признаки полифона в контактах
        clearContactsIsTorronorUser()
        // The first query turns only NULL flags into 0. The second sets 1 on every contact that
        // has any torronor phone, and it never resets a contact to 0.
        denormalizeContactsIsTorronorUser()

        // Чистим isDirty
        Timber.tag("AD_SYNC").v("processDirtyBatch $rowIdList")
        // Dirty flags are cleared last. An exception earlier in the batch rolls the whole
        // transaction back, so those rows stay dirty.
        clearDirtyPhones(rowIdList)
    }

    /**
     * Picks a path by acpContactId. When it is null, the contact is saved or created from the
     * backend profile and a primary phone row is built. Otherwise the contact must already exist,
     * and only its ACP thumbnail id and flags change. Both paths finish by rewriting the extras
     * and return the contact id.
     */
    open fun updateContactFromBk(
        contactId: Long?,
        acpContactId: Long?,
        msisdn: String,
        bkendProfile: BackendProfileDTO
    ): Long {
        // An avatarId of 0 is treated as no avatar.
        val avatarId = if (bkendProfile.avatarId == 0L) null else bkendProfile.avatarId

        var phonePrimary: PhonesItem? = null

        val id = if (acpContactId == null) {
            val newId = saveBackendContact(contactId, msisdn, bkendProfile)

            // Copies implicit from the stored phone row for this msisdn. It defaults to true when
            // no such row exists yet, such as for a contact just created.
            val isImplicit = phonesDao.getPhones(newId).find { it.msisdn == msisdn }?.implicit ?: true

            // This row later replaces any stored row for the same key, with isPrimary set and
            // isTorronorUser set to the opposite of isDeleted.
            phonePrimary = PhonesItem(
                contactId = newId,
                msisdn = msisdn,
                originalMsisdn = msisdn,
                isPrimary = true,
                isTorronorUser = !bkendProfile.isDeleted,
                implicit = isImplicit
            )
            newId
        } else {
            Timber.tag("AD_SYNC")
                .v("processDirtyBatch: $msisdn updateACPContact($contactId, $avatarId) ")
            if (contactId == null) {
                // Inside processDirtyBatch this exception rolls back the whole batch.
                throw IllegalArgumentException("updateContactFromBk: contact id is null, but acpContactId = $acpContactId")
            } else {
                // The backend avatar id is stored in acpPhotoThumbId.
                updateAcpContact(contactId, avatarId)
                if (bkendProfile.isDeleted) {
                    clearSingleContactIsTorronor(contactId)
                }
                // This runs after the deleted check. When both flags are set, the contact and this
                // msisdn's phone end up flagged as torronor.
                if (bkendProfile.isUpdated) {
                    setSingleContactIsTorronor(contactId, msisdn)
                }
                // Marks both the contact and this msisdn's phone as not implicit.
                setSingleContactImplicity(contactId, msisdn, false)
                contactId
            }
        }
        // On the ACP path phonePrimary is null, so only extras and extra phones are written.
        updateExtraItems(id, phonePrimary, bkendProfile)
        return id
    }

    private fun saveBackendContact(
        contactId: Long?,
        msisdn: String,
        bkendProfile: BackendProfileDTO
    ): Long{
        // An avatarId of 0 is stored as NULL.
        val avatarId = if (bkendProfile.avatarId == 0L) null else bkendProfile.avatarId
        if (contactId != null) {
            // For an existing contact, the actual* columns and displayName are overwritten. A
            // blank username falls back to the msisdn.
            updateContactsFields(
                contactId = contactId,
                avatarId = avatarId,
                username = bkendProfile.username.takeIf { !it.isNullOrBlank() }
                    ?: msisdn,
                firstName = bkendProfile.firstname,
                lastName = bkendProfile.lastname
            )
            return contactId
        }else{
            // Otherwise a new contact row is inserted and flagged as a torronor user.
            return createNewContactFromProfile(msisdn, bkendProfile)

        }
    }

    private fun updateExtraItems(
        id: Long,
        phonePrimary: PhonesItem?,
        bkendProfile: BackendProfileDTO
    ) {
        val phones = mutableListOf<PhonesItem>()
        phonePrimary?.let {
            phones.add(it)
        }

        val extraItems = mutableListOf<ContactsExtraItems>()
        bkendProfile.emails.forEach { emailDTO ->
            val email = emailDTO.toExtraItem(id)
            extraItems.add(email)
        }
        bkendProfile.organizations.forEach { orgDTO ->
            val org = orgDTO.toExtraItem(id)
            extraItems.add(org)
        }
        // Extra phones equal to the primary msisdn are dropped so the same number is not stored
        // twice. When phonePrimary is null, nothing is filtered.
        bkendProfile.extraPhones.filter { it.number != phonePrimary?.msisdn }.forEach {
            val extraPhone = it.toPhonesItem(id)
            phones.add(extraPhone)
        }
        // A NAMES extra is always added, so extraItems is never empty at the check below.
        val names = NamesDTO(id, bkendProfile.username, ContactsExtraItemSource.AD)
        extraItems.add(names.toExtraItem(id))
        // A phone row already stored for the contact and msisdn is replaced.
        createPhones(phones)
        if (extraItems.isNotEmpty()) {
            // Existing AD-source extras for this contact are deleted before the new ones are
            // inserted, so repeated syncs do not accumulate entries.
            extraItemsDao.deleteBySourceAndId(extraItems.map { it.contactId }, ContactsExtraItemSource.AD)
            createExtra(extraItems)
        }
    }

    open fun processProfilesChanges(msisndToBackendProfile: Map<String, BackendProfileDTO>) {
        // Добавляем новые контакты и номера
        val msisdnToAdd = msisndToBackendProfile.minus(getAllMsisdn().toSet())
            .filter {
                // Msisdns already in contactsItem are removed first, and then only updated
                // profiles are kept. Example: A and B updated, C not, with B already stored, gives
                // A to add. A profile without isUpdated is skipped entirely.
                it.value.isUpdated
            }
        Timber.tag("CONTACTS_SYNC").d("msisdn to add total ${msisdnToAdd.count()}")
        msisdnToAdd
            .forEach {
                updateContactFromBk(null, null, it.key, it.value)
            }
        // This set holds updated profiles for msisdns that already exist in contactsItem.
        val msisdnToSave = msisndToBackendProfile.minus(msisdnToAdd.keys.toSet())
            .filter { it.value.isUpdated }
        Timber.tag("CONTACTS_SYNC").d("msisdn to update total ${msisdnToSave.count()}")
        if (msisdnToSave.isNotEmpty()) {
            // The lookup reads phonesItem, so an msisdn that has a contact row but no phone row is
            // not updated here.
            getMsisdnContactIdACPId(msisdnToSave.keys.toList()).forEach {
                Timber.tag("CONTACTS_SYNC").d("${it.msisdn}; ${it.acpContactId}; ${it.contactId}")
                if (msisdnToSave.containsKey(it.msisdn)) {
                    updateContactFromBk(it.contactId, it.acpContactId, it.msisdn, msisdnToSave.getValue(it.msisdn))
                }
            }
        }
        // As in processDirtyBatch, contact flags are recomputed from the phones. This method has
        // no @Transaction, so each step commits separately.
        clearContactsIsTorronorUser()
        denormalizeContactsIsTorronorUser()
    }

    /**
     * Only contacts without an acpContactId are renamed, because of the query's filter.
     */
    open fun updateNames(names: Map<Long, String>) {
        names.forEach {
            updateNameForContact(it.key, it.value)
        }
    }

    private fun createNewContactFromProfile(msisdn: String, profile: BackendProfileDTO): Long {
        Timber.tag("CONTACTS_SYNC")
            .d("createNewContactFromProfile ${msisdn}; ${profile.username}; ${profile.avatarId} ")
        // REPLACE insert; the returned Long is used as the contact id by the callers.
        return createContactsItem(
            ContactsItem(
                acpContactId = null,
                msisdn = msisdn,
                displayName = profile.username.takeIf { !it.isNullOrBlank() } ?: msisdn,
                firstName = profile.firstname,
                lastName = profile.lastname,
                backendAvatarId = if (profile.avatarId == 0L) null else profile.avatarId,
                isTorronorUser = true
            )
        )
    }

    @Query("SELECT * FROM contactsItem WHERE msisdn IN (:msisdnList)")
    abstract fun getContactsByMsisdnSingleQuery(msisdnList: List<String>): List<ContactsSearchDTO>

    @Transaction
    open fun getContactsByMsisdn(msisdnList: List<String>): List<ContactsSearchDTO> {
        return msisdnList.chunked(SQLITE_MAX_VARIABLE_NUMBER)
            .map {
                getContactsByMsisdnSingleQuery(it)
            }
            .flatten()
    }

    open fun deleteDuplicateContactsAndPhonesWithoutAcpId() {
        getContactIdsWithDuplicateMsisdnAndEmptyAcpId().also {
            deleteContacts(it)
            it.chunked(SQLITE_MAX_VARIABLE_NUMBER).forEach(::deletePhonesByContactIds)
        }
    }

    /**
     * COUNT(acpContactId) counts only non-null ids. So this picks msisdns of non-torronor
     * contacts held by more than one address-book contact, and returns the rows for those msisdns
     * that have no acpContactId.
     */
    @Query("SELECT contactId FROM contactsItem WHERE msisdn in (SELECT DISTINCT msisdn FROM contactsItem WHERE isTorronorUser = 0 GROUP BY msisdn HAVING COUNT(acpContactId)>1) AND acpContactId IS NULL")
    abstract fun getContactIdsWithDuplicateMsisdnAndEmptyAcpId(): List<Long>

    /**
     * Reads full phonesItem rows, which Room maps by column name onto the DTO fields.
     */
    @Query("SELECT * FROM phonesItem WHERE msisdn in (:msisdnList)")
    abstract fun getMsisdnContactIdACPIdSingleQuery(msisdnList: List<String>): List<ContactItemIdACPIdMsisdnDTO>

    @Transaction
    open fun getMsisdnContactIdACPId(msisdnList: List<String>): List<ContactItemIdACPIdMsisdnDTO> {
        return msisdnList.chunked(SQLITE_MAX_VARIABLE_NUMBER)
            .map {
                getMsisdnContactIdACPIdSingleQuery(it)
            }
            .flatten()
    }

    /**
     * Sums the affected rows over all chunks. An empty list runs no query and returns 0.
     */
    @Transaction
    open fun clearDirtyPhones(rowIdList: List<Long>): Int {
        return rowIdList
            .chunked(SQLITE_MAX_VARIABLE_NUMBER)
            .sumOf {
                clearDirtyPhonesSingleQuery(it)
            }
    }

    @Transaction
    open fun clearIsTorronorUsers(rowIdList: List<Long>): Int {
        return rowIdList
            .chunked(SQLITE_MAX_VARIABLE_NUMBER)
            .sumOf {
                clearIsTorronorUsersSingleQuery(it)
            }
    }

    @Transaction
    open fun setIsTorronorUsers(msisdnList: List<String>): Int {
        return msisdnList
            .chunked(SQLITE_MAX_VARIABLE_NUMBER)
            .sumOf {
                setIsTorronorUsersSingleQuery(it)
            }
    }

    /**
     * Only NULL flags become 0; existing 0 and 1 values stay unchanged.
     */
    @Query("UPDATE contactsItem SET isTorronorUser = 0 WHERE isTorronorUser IS NULL")
    abstract fun clearContactsIsTorronorUser(): Int

    /**
     * Sets the contact flag when at least one of its phones is a torronor user.
     */
    @Query("UPDATE contactsItem SET isTorronorUser = 1 WHERE contactId IN (SELECT contactId FROM phonesItem WHERE isTorronorUser = 1)")
    abstract fun denormalizeContactsIsTorronorUser(): Int

    @Query("UPDATE contactsItem SET isTorronorUser = 0 WHERE contactId = (:contactId)")
    abstract fun clearSingleContactItemIsTorronor(contactId: Long)

    @Query("UPDATE phonesItem SET isTorronorUser = 0 WHERE contactId = (:contactId)")
    abstract fun clearContactPhonesItemsIsTorronor(contactId: Long)
    /**
     * Clears the flag on the contact and on all of its phones.
     */
    open fun clearSingleContactIsTorronor(contactId: Long) {
        clearSingleContactItemIsTorronor(contactId)
        clearContactPhonesItemsIsTorronor(contactId)
    }

    @Query("UPDATE contactsItem SET isTorronorUser = 1 WHERE contactId = (:contactId)")
    abstract fun setSingleContactItemIsTorronor(contactId: Long)

    @Query("UPDATE contactsItem SET implicit = :implicit WHERE contactId = (:contactId)")
    abstract fun setSingleContactItemImplicity(contactId: Long, implicit: Boolean)

    @Query("UPDATE phonesItem SET isTorronorUser = 1 WHERE contactId = (:contactId) AND msisdn = (:msisdn)")
    abstract fun setContactPhonesItemsIsTorronor(
        contactId: Long,
        msisdn: String
    )

    /**
     * After this runs, no phone row holds NULL or 1 in isTorronorUser.
     */
    @Query("UPDATE phonesItem SET isTorronorUser = 0 WHERE (isTorronorUser IS NULL OR isTorronorUser = 1)")
    abstract fun fixSetContactPhonesItemsIsTorronor()

    @Query("UPDATE phonesItem SET implicit = :implicit WHERE contactId = (:contactId) AND msisdn = (:msisdn)")
    abstract fun setContactPhonesItemsImplicity(contactId: Long, msisdn: String, implicit: Boolean)

    /**
     * The contact is flagged, but only the phone with this msisdn is flagged.
     */
    open fun setSingleContactIsTorronor(contactId: Long, msisdn: String) {
        setSingleContactItemIsTorronor(contactId)
        setContactPhonesItemsIsTorronor(contactId, msisdn)
    }

    open fun setSingleContactImplicity(contactId: Long, msisdn: String, implicit: Boolean) {
        setSingleContactItemImplicity(contactId, implicit)
        setContactPhonesItemsImplicity(contactId, msisdn, implicit)
    }

    /**
     * isTorronorUser is tested as a truth value, so any non-zero value matches.
     */
    @Query(
        "UPDATE phonesItem SET isPrimary = 1 WHERE " +
                "contactId = :contactId AND " +
                "isDelete = 0 AND isTorronorUser AND msisdn = :msisdn"
    )
    abstract fun setIsPrimaryForPhone(contactId: Long, msisdn: String)

    @Query(
        "SELECT contactId, msisdn FROM phonesItem WHERE isDelete = 0 AND isTorronorUser AND " +
                "contactId IN (SELECT contactId FROM phonesItem WHERE isDelete = 0 AND isTorronorUser GROUP BY contactId " +
                "HAVING COUNT(msisdn) = 1) "
    )
    /**
     * The inner query keeps contacts with exactly one non-deleted torronor phone. The outer query
     * returns that single msisdn for each of them.
     */
    abstract fun getPrimaryPhones(): List<ContactPrimaryMsisdnDTO>

    /**
     * Aliases map the columns onto CachedAvatarAndNameDto. The result is null when no row matches,
     * and the first row is used when several match.
     */
    @Query("SELECT msisdn, displayName, acpPhotoThumbUri as avatarThumbUri, actualAvatarUri as avatarUri FROM contactsItem where msisdn = :msisdn")
    abstract fun getAvatarAndNameForMsisdn(msisdn: String): CachedAvatarAndNameDto?

    @Query("SELECT msisdn FROM contactsItem")
    abstract fun getAllMsisdn(): List<String>

    /**
     * Returns at most limit contacts that are not deleted and are either torronor users or marked
     * as deleted from torronor.
     */
    @Query(
        "SELECT * FROM `contactsItem` " +
                "WHERE `isDelete` = 0 AND (`isTorronorUser` = 1 OR `isDeleteFromTorronor` = 1)" +
                " LIMIT :limit"
    )
    abstract fun getDirtyContactsForSync(limit: Int): Single<List<DirtyContactsDTO>>

    @Query(
        "SELECT * FROM `contactsItem` " +
                "WHERE `isDelete` = 1 AND `isSetToTorronor` " +
                "LIMIT :limit"
    )
    /**
     * Returns deleted contacts whose isSetToTorronor is non-zero. markContactsToDelete clears that
     * flag, which removes rows from this result.
     */
    abstract fun getDeletedContactsForSync(limit: Int): Single<List<DirtyContactsDTO>>

    /**
     * REPLACE deletes a conflicting row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createContactsItem(item: ContactsItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createPhone(item: PhonesItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createPhones(items: List<PhonesItem>)

    @Query(
        "UPDATE contactsItem SET " +
                "actualFirstName = :firstName, actualLastName = :lastName, " +
                "actualAvatarId = :avatarId, displayName = :username " +
                "WHERE contactId = :contactId"
    )
    /**
     * Null names or avatarId are stored as NULL. Returns the number of updated rows.
     */
    abstract fun updateContactsFields(
        contactId: Long,
        avatarId: Long?,
        username: String,
        firstName: String?,
        lastName: String?
    ): Int

    @Query(
        "UPDATE contactsItem SET " +
                "acpPhotoThumbId = :avatarId " +
                "WHERE contactId = :id"
    )
    abstract fun updateAcpContact(id: Long, avatarId: Long?)

    @Query("UPDATE contactsItem SET displayName = :displayName WHERE contactId =:contactId AND acpContactId IS NULL")
    abstract fun updateNameForContact(contactId: Long, displayName: String)

    @Query("UPDATE contactsItem SET primaryPhone = :primaryMsisdn WHERE contactId =:contactId")
    abstract fun updatePrimaryPhoneForContact(contactId: Long, primaryMsisdn: String)

    /**
     * Only chatTitle and avatarUri are written.
     */
    @Query("UPDATE chatItem SET chatTitle = :title, avatarUri = :actualAvatar WHERE chatId = :chatId")
    abstract fun updateChat(chatId: Long, title: String, avatarId: Long?, actualAvatar: String?)

    @Query("UPDATE chatItem SET chatTitle = :title WHERE chatId = :chatId")
    abstract fun updateChat(chatId: Long, title: String)

    /**
     * Rows that conflict are skipped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun createExtra(item: List<ContactsExtraItems>)

    @Query("UPDATE contactsItem SET isSetToTorronor = 0 WHERE contactId IN (:ids)")
    abstract fun markContactsToDeleteSingleQuery(ids: List<Long>): Int

    @Transaction
    open fun markContactsToDelete(ids: List<Long>): Int {
        return ids.chunked(SQLITE_MAX_VARIABLE_NUMBER).sumOf {
            markContactsToDeleteSingleQuery(it)
        }
    }

    @Query("SELECT rowId, contactId FROM contactsItem")
    abstract fun getContactsItemsIds(): List<ContactItemIdsDTO>

    @Query("SELECT contactId, lastUpdate FROM contactsItem")
    abstract fun getContactsItemsVersions(): List<ContactsItemVersionsDTO>

    /**
     * All fields are non-null and are filled from the aliased columns of
     * getAvatarAndNameForMsisdn.
     */
    data class CachedAvatarAndNameDto(
        val avatarUri: String,
        val avatarThumbUri: String,
        val displayName: String,
    )

    companion object {
        // The chunk size used by every chunked method. For example, 1800 ids give two queries.
        private const val SQLITE_MAX_VARIABLE_NUMBER = 900

        const val clearContactsIsTorronorQuery = "UPDATE contactsItem SET isTorronorUser = 0"
    }
}
