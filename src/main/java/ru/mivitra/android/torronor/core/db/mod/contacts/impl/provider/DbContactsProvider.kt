/*
 * Serves ContactsProvider queries from the contact cache DAO, plus session info from the core DAO,
 * both built from the injected RoomDatabase. DAO rows of type ContactXDCache are mapped into
 * ContactsItem or ContactsSearchDTO by the extension properties at the end of the file. Results
 * are wrapped in RxJava types. Some methods hit the DAO as soon as they are called, while others
 * wrap the call in defer so that it runs on each subscription.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.impl.provider

import androidx.room.RoomDatabase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.NoSuchElementException

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactNamesDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.DialContactsDto
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent
import ru.mivitra.shared.android.lib.acp.repo.AndroidContactsRepository
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache

class DbContactsProvider(
    val roomDatabase: RoomDatabase,
    private val androidContactsRepository: AndroidContactsRepository
) : ContactsProvider {

    /**
     * Both components are obtained once per provider instance, from the same RoomDatabase.
     */
    internal val contactXDCacheDbComponent = ContactXDCacheDbComponent.provide(roomDatabase)

    private val coreDbComponent = CoreDbComponent.provide(roomDatabase)

    override fun searchDialContacts(str: String): Single<List<DialContactsDto>> {
        return Single.just(emptyList()) // todo Implement interface
    }

    override fun createDirtyContacts(msisdns: List<String>): Completable {
        return Completable.complete() // todo Implement interface
    }

    override fun createDirtyContactsForMissingMsisdns(msisdns: Iterable<String>): Single<List<String>> {
        return Single.just(emptyList())
    }

    /**
     * getPrimary runs synchronously when this method is called, not on subscription. A null row
     * becomes an empty Maybe through toMaybe.
     */
    override fun getContactByPrimaryMsisdn(msisdn: String): Maybe<ContactsItem> {
        return contactXDCacheDbComponent.cacheDao().getPrimary(msisdn)?.asContactsItem.toMaybe()
    }

    override fun getAllContactsByChatBotWithSort(
        isChatBot: Boolean,
        searchQuery: String,
        sortCyrillicFirst: Boolean
    ): Observable<List<ContactsItem>> {
        // A blank query, meaning empty or whitespace only, uses the unfiltered overload. Otherwise
        // the untrimmed query is wrapped in % signs, the substring pattern form used by SQL LIKE,
        // so "ann" becomes "%ann%".
        return (
            if (searchQuery.isBlank()) {
                contactXDCacheDbComponent.cacheDao().getAllContactsByChatBotAsObservable(
                    isChatBot = isChatBot,
                    sortCyrillicFirst = sortCyrillicFirst
                )
            } else {
                contactXDCacheDbComponent.cacheDao().getAllContactsByChatBotAsObservable(
                    isChatBot = isChatBot,
                    searchQuery = "%$searchQuery%",
                    sortCyrillicFirst = sortCyrillicFirst
                )
            }
        ).asContactsItemObservable
    }

    override fun getContact(id: Long): Single<ContactsItem> {
        // Inside defer the lookup repeats on every subscription. Only the first row is used, and
        // no row at all turns into an IllegalArgumentException error.
        return Single.defer {
            contactXDCacheDbComponent.cacheDao().get(id, "").asContactsItems
                .firstOrNull()?.let { Single.just(it) }
                ?: Single.error(IllegalArgumentException("Contact with $id is not found"))
        }
    }

    override fun searchContactsByMsisdnAndName(
        query: String,
        requestScope: ContactsScope,
        includeBots: Boolean,
        sortCyrillicFirst: Boolean
    ): Observable<List<ContactsItem>> {
        // first("") takes only the first session emission, so later session changes do not re-run
        // the query. If the stream completes with no items, the default is used instead. The
        // account msisdn is passed on only in the blank-query branch. The scope travels as its
        // ordinal, the same encoding that ContactsScopeConverter uses.
        return coreDbComponent.sessionInfoDao().getSessionInfoAsObservable().map { it.msisdn }.first("")
            .flatMapObservable { accountMsisdn ->
                if (query.isNotBlank()) {
                    contactXDCacheDbComponent.cacheDao()
                        .searchByMsisdnAndNameInScope(
                            query.trim(),
                            requestScope.ordinal,
                            includeBots,
                            sortCyrillicFirst
                        )
                } else {
                    contactXDCacheDbComponent.cacheDao().getContactsWithoutMeByScopeAsObservable(
                        scope = requestScope.ordinal,
                        accountMsisdn = accountMsisdn,
                        includeBots = includeBots,
                        sortCyrillicFirst = sortCyrillicFirst
                    )
                }
            }
            .asContactsItemObservable
    }

    override fun searchContactsByMsisdnAndNameWithMe(
        query: String,
        requestScope: ContactsScope,
        includeBots: Boolean,
        sortCyrillicFirst: Boolean
    ): Observable<List<ContactsItem>> {
        // defer postpones choosing and creating the DAO stream until subscription. Non-blank
        // queries are trimmed, so " ann " is searched as "ann".
        return Observable.defer {
            when {
                query.isNotBlank() -> contactXDCacheDbComponent.cacheDao()
                    .searchByMsisdnAndNameInScopeWithMe(
                        query.trim(),
                        requestScope.ordinal,
                        includeBots,
                        sortCyrillicFirst
                    )
                else -> contactXDCacheDbComponent.cacheDao()
                    .getContactsByScopeAsObservable(
                        requestScope.ordinal,
                        includeBots,
                        sortCyrillicFirst
                    )
            }
        }.asContactsItemObservable
    }

    override fun searchFullContactsByMsisdnAndNameWithoutMe(
        query: String,
        requestScope: ContactsScope,
        includeBots: Boolean,
        sortCyrillicFirst: Boolean
    ): Observable<List<ContactsItem>> {
        // Unlike the WithMe variant, the search DAO call happens at call time, not on subscription.
        return when {
            // A blank query delegates to searchContactsByMsisdnAndName, which goes through the
            // session-msisdn lookup. A non-blank query skips that lookup entirely.
            query.isBlank() -> searchContactsByMsisdnAndName(query, requestScope, includeBots, sortCyrillicFirst)
            else -> contactXDCacheDbComponent.cacheDao().searchByMsisdnAndNameInScope(
                query.trim(),
                requestScope.ordinal,
                includeBots,
                sortCyrillicFirst
            ).asContactsItemObservable
        }
    }

    /**
     * Unlike the scoped searches, str is not trimmed before it is wrapped in % signs.
     */
    override fun searchByMsisdnAsSingle(str: String): Single<List<ContactsSearchDTO>> {
        return contactXDCacheDbComponent.cacheDao().searchByMsisdnAsSingle("%$str%")
            .asContactsSearchDTOSingle
    }

    /**
     * Each msisdn is looked up in order, so the result keeps the input's size and order, and an
     * empty input yields an empty list. Every lookup result is mapped directly, without a null
     * check.
     */
    override fun getByMsisdns(msisdns: List<String>): Single<List<ContactsSearchDTO>> {
        return Single.defer {
            msisdns.map(contactXDCacheDbComponent.cacheDao()::provideByMsisdn)
                .map { it.asContactsSearchDTO }
                .let { Single.just(it) }
        }
    }

    override fun getByMsisdnsWithoutImplicit(msisdns: List<String>): Single<List<ContactsSearchDTO>> {
        return Single.defer {
            // If any number has no cached row, the whole Single fails. The NoSuchElementException
            // is thrown inside defer, so it is delivered as an error signal rather than escaping
            // to the caller.
            msisdns.map { contactXDCacheDbComponent.cacheDao().getContactByNumber(it) }
                .map { it?.asContactsSearchDTO ?: throw NoSuchElementException() }
                .let { Single.just(it) }
        }
    }

    override fun getByMsisdnsAsObservable(msisdns: List<String>): Observable<List<ContactsSearchDTO>> {
        return contactXDCacheDbComponent.cacheDao().getByMsisdnsAsObservable(msisdns)
            .asContactsSearchDTOObservable
    }

    /**
     * The DAO call runs when this method is called. Each name row is copied into ContactNamesDTO
     * with the ACP contact id, and the last two fields are left null.
     */
    override fun getContactNameByMsisdn(msisdn: String): Single<ContactNamesDTO> {
        return contactXDCacheDbComponent.cacheDao().getContactNameByMsisdn(msisdn).map {
            ContactNamesDTO(
                it.contactId.acpContactId,
                it.displayName,
                it.msisdn,
                null,
                null
            )
        }
    }

    /**
     * The first flag returned for the msisdn decides the answer, and a number with no rows counts
     * as false.
     */
    override fun isTorronorNumber(msisdn: String): Single<Boolean> {
        return Single.defer {
            Single.just(
                contactXDCacheDbComponent.cacheDao().getIsTorronorUserByMsisdn(msisdn)
                    .firstOrNull() ?: false
            )
        }
    }

    /**
     * In RxJava 2, a null from fromCallable completes the Maybe empty. So this method separates an
     * uncached number (empty) from a cached one (true or false), while isTorronorNumber would
     * report false for both.
     */
    override fun isTorronorNumberAndAmongCached(normalizedNumber: String): Maybe<Boolean> {
        return Maybe.defer {
            Maybe.fromCallable {
                contactXDCacheDbComponent.cacheDao().getIsTorronorUserByMsisdn(normalizedNumber)
                    .firstOrNull()
            }
        }
    }
}

/**
 * These list and stream helpers map element by element, so empty lists pass through as empty
 * lists.
 */
internal val Observable<List<ContactXDCache>>.asContactsItemObservable
    get(): Observable<List<ContactsItem>> {
        return this.map(List<ContactXDCache>::asContactsItems)
    }

internal val Single<List<ContactXDCache>>.asContactsSearchDTOSingle
    get(): Single<List<ContactsSearchDTO>> {
        return this.map(List<ContactXDCache>::asContactsSearchDTOs)
    }

internal val Observable<List<ContactXDCache>>.asContactsSearchDTOObservable
    get(): Observable<List<ContactsSearchDTO>> {
        return this.map(List<ContactXDCache>::asContactsSearchDTOs)
    }

internal val List<ContactXDCache>.asContactsItems
    get(): List<ContactsItem> {
        return this.map(ContactXDCache::asContactsItem)
    }

internal val List<ContactXDCache>.asContactsSearchDTOs
    get(): List<ContactsSearchDTO> {
        return this.map(ContactXDCache::asContactsSearchDTO)
    }

/**
 * Fields are passed by position, and the fourth and fifth arguments are always null.
 */
internal val ContactXDCache.asContactsSearchDTO
    get(): ContactsSearchDTO {
        return ContactsSearchDTO(
            this.contactId.acpContactId,
            this.displayName,
            this.msisdn,
            null,
            null,
            this.avatarUri,
            this.isTorronor,
            this.isImplicit,
        )
    }

/**
 * Arguments are positional: acpContactId appears both first and twelfth, the second is always 0L,
 * and the unused slots are null. Reordering the ContactsItem parameters would silently shift these
 * values.
 */
internal val ContactXDCache.asContactsItem
    get(): ContactsItem {
        return ContactsItem(
            this.contactId.acpContactId,
            0L,
            this.msisdn,
            this.displayName,
            this.isChatBot,
            null,
            null,
            null,
            this.avatarUri,
            this.isTorronor,
            this.isBlocked,
            this.contactId.acpContactId,
            null,
            null,
            null,
            null,
            null,
        ).apply {
            // Inside apply, this refers to the new ContactsItem, so the labelled
            // this@asContactsItem is needed to read from the cache row.
            srvContactId = this@asContactsItem.contactId.srvContactId
            msisdnFormatted = this@asContactsItem.msisdnFormatted
        }
    }

/**
 * The receiver is already computed, so this adds no laziness: null gives Maybe.empty() and any
 * other value gives Maybe.just.
 */
internal fun <T : Any> T?.toMaybe(): Maybe<T> {
    return this?.let { Maybe.just(it) } ?: Maybe.empty()
}
