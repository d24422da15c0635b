/*
 * Builds contact-profile data and handles block and unblock for a contact, which is identified by
 * an Android contacts id and an optional server id. getContactFull builds a ContactsItem from the
 * prime ContactX cache row. constructFullContactDTO then collects phones from the cache, names,
 * postal addresses, emails and organizations from the Android contacts provider, and more emails
 * and an organization from the server tables. Block and unblock read the contact's numbers from
 * the same cache. For each number, a backend blacklist call is followed by a local BlackListRepo
 * update. Queries inside Single.defer and Maybe.fromCallable run only when subscribed.
 */
package ru.mivitra.android.torronor.core.contacts.repo.contactx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.EmailDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.FullContactDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.OrganizationDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toEmailDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toNamesDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toOrganizationDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toPostalDTO
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.db.ContactXAcpDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.contactprofile.domain.api.ContactProfileRepository
import ru.mivitra.shared.android.lib.acp.repo.AndroidContactsRepository
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.core.repo.contact.BlackListRepo
import ru.mivitra.torronor.core.repo.contact.ContactsRepo
import timber.log.Timber

/**
 * Implementation of [ContactProfileRepository] on top of ContactX:
 * loads complete contact information from the cache, server and Android contacts data providers.
 */
class ContactProfileContactXRepository (
    private val srvDb: ContactXSrvDbComponent,
    private val acpDb: ContactXAcpDbComponent,
    private val cacheDb: ContactXDCacheDbComponent,
    private val androidContactsProvider: AndroidContactsRepository,
    private val contactsRepo: ContactsRepo,
    private val blackListRepo: BlackListRepo,
    private val contactService: TorronorBackend.ContactService
): ContactProfileRepository {

    /**
     * Loads the debug rows the cache DAO returns for both ids and writes each one to the log at
     * verbose level under the CONTACTX/DEBUG tag; a null srvId is passed as an empty string.
     */
    override fun logContact(acpId: Long, srvId: String?) {
        cacheDb.cacheDao().run {
            debugContact(acpId, srvId.orEmpty()).forEach {
                Timber.tag("CONTACTX/DEBUG").v(it.toString())
            }
        }
    }

    /**
     * Get a complete information for contact
     */
    override fun getContactFull(id: Long, optionalId: String?): Single<FullContactDTO> = Single.defer {
        // Because of Single.defer, each subscription queries the prime row again. The lookup key
        // comes from the Android contacts metadata table, not from the cache row.
        val resultItem: ContactsItem? = cacheDb.cacheDao().getPrime(
            id,
            optionalId ?: ""
        )?.let { cacheItem ->
            val lookupById = acpDb.acpMetaDataDao().getLookupById(id)
            ContactsItem(
                msisdn = cacheItem.msisdn,
                displayName = cacheItem.displayName,
                isChatBot = cacheItem.isChatBot,
                actualAvatarUri = cacheItem.avatarUri,
                isTorronorUser = cacheItem.isTorronor,
                isBlackListed = cacheItem.isBlocked,
                acpContactId = cacheItem.contactId.acpContactId,
                acpLookupKey = lookupById,
                implicit = cacheItem.isImplicit,
            ).apply {
                srvContactId = cacheItem.contactId.srvContactId
                msisdnFormatted = cacheItem.msisdnFormatted
            }
        }

        // A missing prime row reaches the caller as a NoSuchElementException in onError; nothing
        // is thrown out of defer.
        if (resultItem == null) {
            Single.error(NoSuchElementException())
        } else {
            constructFullContactDTO(resultItem).let { fullContact ->
                Single.just(fullContact)
            }
        }
    }

    /**
     * Get a brief information for contact by msisdn
     */
    override fun getBriefByMsisdn(msisdn: String): Single<BriefContactDto> = contactsRepo.getByMsisdn(msisdn)

    /**
     * Only Torronor numbers are blocked, while unblock clears every number of the contact.
     * Numbers run one by one: the server call must complete before the local blacklist changes,
     * and an error stops the remaining numbers.
     */
    override fun block(id: Long, optionalId: String?): Completable =
        getTorronorMsisdnsForContact(id, optionalId ?: "")
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapCompletable { msisdn ->
                sendBlockMsisdnRequest(msisdn)
                    .andThen(
                        blackListRepo.blockMsisdn(msisdn)
                    )
            }

    /**
     * With no cached numbers, the Maybe completes empty, so the Observable is empty and the
     * Completable finishes at once with no backend call. block behaves the same way when the
     * contact has no Torronor numbers.
     */
    override fun unblock(id: Long, optionalId: String?): Completable =
        getAllNumbersForContact(id, optionalId ?: "")
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapCompletable { msisdn ->
                sendUnblockMsisdnRequest(msisdn)
                    .andThen(
                        blackListRepo.unblockMsisdn(msisdn)
                    )
            }

    /**
     * Получить черный список
     */
    override fun requestBlackList(): Observable<List<String>> = blackListRepo.requestAndUpdateBlackList()

    /**
     * The cache query runs when subscribed. An empty list is filtered out, so the Maybe completes
     * without a value instead of emitting an empty list.
     */
    private fun getTorronorMsisdnsForContact(id: Long, optionalId: String) = Maybe.fromCallable {
        cacheDb.cacheDao().get(id, optionalId)
            .filter { it.isTorronor }
            .map { it.msisdn }
    }.filter { it.isNotEmpty() }

    private fun getAllNumbersForContact(id: Long, optionalId: String) = Maybe.fromCallable {
        cacheDb.cacheDao().get(id, optionalId).map { it.msisdn }
    }.filter { it.isNotEmpty() }

    private fun sendBlockMsisdnRequest(msisdn: String) = contactService.blacklistAdd(msisdn)

    private fun sendUnblockMsisdnRequest(msisdn: String) = contactService.blacklistRemove(msisdn)

    /**
     * The five lookups run one after another on the subscribing thread. Phones must be inside the
     * DTO before the blacklist check, which reads them.
     */
    private fun constructFullContactDTO(contact: ContactsItem): FullContactDTO {
        val phones = getPhones(contact)
        val postal = getAllPostalForContact(contact)
        val emails = getAllEmailsForContact(contact)
        val organizations = getAllOrganizationsForContact(contact)
        val names = getAllNamesForContact(contact)
        return setContactBlockedIfHasBlacklistedNumber(
            FullContactDTO(
                contact,
                phones,
                names,
                postal,
                emails,
                organizations
            )
        )
    }

    /**
     * Marks the contact blacklisted if any of its phones is. If the contact is already
     * blacklisted, or no phone is, the same instance is returned. Example: contact not
     * blacklisted, phones [A clear, B blocked] gives a copy with contact.isBlackListed = true; the
     * phones are left unchanged.
     */
    private fun setContactBlockedIfHasBlacklistedNumber(fc: FullContactDTO): FullContactDTO {
        return (if (fc.contact.isBlackListed) {
            null
        } else {
            fc.phones
        })
        ?.firstOrNull { it.isBlackListed }
        ?.let {
            fc.copy(contact = fc.contact.copy(isBlackListed = true))
        }
            ?: fc
    }

    /**
     * The else branch is taken only when the Android id is exactly 0 and the server id is empty;
     * the contact then gets a single phone built from itself. In all other cases every cache row
     * for the id pair is used, and a null Android id is queried as 0. The sort puts primary or
     * Torronor rows first and keeps cache order within each group, so [plain A, primary B,
     * Torronor C] becomes [B, C, A].
     */
    private fun getPhones(contact: ContactsItem) =
        if (
            contact.acpContactId == null
            || contact.acpContactId != 0L
            || contact.srvContactId.isNotEmpty()
        ) {
            cacheDb.cacheDao().get(
                contact.acpContactId ?: 0L,
                contact.srvContactId
            ).map { it.mapToPhoneItem() }
                .sortedByDescending { number -> number.isPrimary || number.isTorronorUser }

        } else {
            listOf(contact.mapToPhoneItem())
        }

    /**
     * Names come only from the Android contacts provider. A missing Android id or a null provider
     * result gives an empty list.
     */
    private fun getAllNamesForContact(contact: ContactsItem) = contact.acpContactId?.let { id ->
        androidContactsProvider.loadStructuredNamesByContactId(
            id
        )?.map { element -> element.toNamesDTO(contact.id) }
    } ?: emptyList()

    /**
     * Android emails come first, followed by server emails for the server id. Each server entry
     * takes the Android id, or 0 when it is null, and a fixed 0 as its third argument.
     */
    private fun getAllEmailsForContact(contact: ContactsItem) = (contact.acpContactId?.let { id ->
        androidContactsProvider.loadStructuredEmailsByContactId(
            id
        )?.map { element -> element.toEmailDTO(contact.id) }
    } ?: emptyList()) + srvDb.srvEmailDao().get(contact.srvContactId).map {
        EmailDTO(
            contact.acpContactId ?: 0L,
            it.email,
            0
        )
    }

    /**
     * Postal addresses also come only from the Android provider, with the same empty-list fallback
     * as names.
     */
    private fun getAllPostalForContact(contact: ContactsItem) =
        contact.acpContactId?.let { id ->
            androidContactsProvider.loadStructuredPostalByContactId(
                id
            )?.map { element -> element.toPostalDTO(contact.id) }
        } ?: emptyList()

    /**
     * The server DAO returns at most one organization, which is placed ahead of any organizations
     * from the Android provider; server entries use 0 when the Android id is null.
     */
    private fun getAllOrganizationsForContact(contact: ContactsItem) =
        (srvDb.srvOrganizationDao().get(contact.srvContactId)?.let { element ->
            listOf(element).map {
                OrganizationDTO(
                    contact.acpContactId ?: 0L,
                    it.company,
                    it.department,
                    it.position,
                    0
                )
            }
        } ?: emptyList()) +
            (contact.acpContactId?.let { id ->
                androidContactsProvider.loadOrganizationsByContactId(id)
                    ?.map { element -> element.toOrganizationDTO(contact.id) }
            } ?: emptyList())

}

/**
 * Maps a cache row to a phone entry. The formatted number becomes originalMsisdn, and the primary
 * flag is copied from the row.
 */
fun ContactXDCache.mapToPhoneItem(): PhonesItem {
    return PhonesItem(
        contactId = contactId.acpContactId,
        msisdn = msisdn,
        originalMsisdn = msisdnFormatted,
        isPrimary = isPrimary,
        isTorronorUser = isTorronor,
        isBlackListed = isBlocked,
        implicit = isImplicit
    )
}

/**
 * Used for the single-phone case in getPhones. The item is always marked primary, a null Android
 * id becomes 0, and a null msisdn becomes an empty string.
 */
fun ContactsItem.mapToPhoneItem(): PhonesItem {
    return PhonesItem(
        contactId = acpContactId ?: 0L,
        msisdn = msisdn ?: "",
        originalMsisdn = msisdnFormatted,
        isPrimary = true,
        isTorronorUser = isTorronorUser,
        isBlackListed = isBlackListed,
        implicit = implicit
    )
}
