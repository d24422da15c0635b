/*
 * Declares reactive lookups of contacts by id, by number and by search text, plus creation of
 * dirty contacts for numbers. Single calls yield one value or an error. Maybe calls may complete
 * with no value. The Completable call reports only success or failure.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.provider

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactNamesDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.DialContactsDto

interface ContactsProvider {

    fun getContact(id: Long): Single<ContactsItem>

    /**
     * Because this is a Maybe, the result may complete with no contact instead of emitting one.
     */
    fun getContactByPrimaryMsisdn(msisdn: String): Maybe<ContactsItem>

    fun getContactNameByMsisdn(msisdn: String): Single<ContactNamesDTO>

    /* General */
    fun getAllContactsByChatBotWithSort(isChatBot: Boolean, searchQuery: String, sortCyrillicFirst: Boolean): Observable<List<ContactsItem>>

    /* Selection */
    @Deprecated("")
    fun searchFullContactsByMsisdnAndNameWithoutMe(query: String, requestScope: ContactsScope, includeBots: Boolean, sortCyrillicFirst: Boolean): Observable<List<ContactsItem>>

    fun searchContactsByMsisdnAndNameWithMe(query: String, requestScope: ContactsScope, includeBots: Boolean, sortCyrillicFirst: Boolean): Observable<List<ContactsItem>>

    fun searchContactsByMsisdnAndName(query: String, requestScope: ContactsScope, includeBots: Boolean, sortCyrillicFirst: Boolean): Observable<List<ContactsItem>>

    @Deprecated("Use ContactX")
    fun searchDialContacts(query: String): Single<List<DialContactsDto>>

    fun getByMsisdns(msisdns: List<String>): Single<List<ContactsSearchDTO>>

    fun getByMsisdnsWithoutImplicit(msisdns: List<String>): Single<List<ContactsSearchDTO>>

    /**
     * Unlike the two Single lookups above, this returns an Observable, which may emit several
     * lists over time.
     */
    fun getByMsisdnsAsObservable(msisdns: List<String>): Observable<List<ContactsSearchDTO>>

    fun searchByMsisdnAsSingle(query: String): Single<List<ContactsSearchDTO>>

    fun isTorronorNumber(msisdn: String): Single<Boolean>

    /**
     * The Maybe type allows completing with no Boolean, as well as emitting true or false.
     */
    fun isTorronorNumberAndAmongCached(normalizedNumber: String): Maybe<Boolean>

    /**
     * Returns a Single list of strings, unlike createDirtyContacts, which only signals completion.
     */
    fun createDirtyContactsForMissingMsisdns(msisdns: Iterable<String>): Single<List<String>>

    fun createDirtyContacts(msisdns: List<String>): Completable
}
