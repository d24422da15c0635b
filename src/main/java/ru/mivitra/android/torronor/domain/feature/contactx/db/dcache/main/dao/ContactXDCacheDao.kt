/*
 * Queries the contactx_dcache table through Room, returning plain values, RxJava Singles, or
 * Observables that Room re-runs after each change to the table. Several searches share the same
 * filters: not implicit, not blocked, invitationState 1, and serverAccountCreatedDate set. Many
 * list queries splice SORT_ORDER_CYRILLIC_FIRST into their ORDER BY. getPrime and
 * getProfileForMsisdn chain the id lookups to resolve a row to its primary row. provideByMsisdn
 * falls back to registering an implicit contact through the srv component taken from the same
 * database.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.createImplicit
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.factory
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent

@Dao
abstract class ContactXDCacheDao(private val db: RoomDatabase) {

    /**
     * Resolved once at construction from the same RoomDatabase; only createImplicitContact uses
     * it.
     */
    private val srvDb: ContactXSrvDbComponent = ContactXSrvDbComponent.provide(db)

    @Query("SELECT * FROM contactx_dcache")
    abstract fun get(): List<ContactXDCache>

    /**
     * Needs the exact id pair plus isPrimary and returns null when nothing matches, which makes
     * getPrime fall back to a msisdn lookup.
     */
    @Query("SELECT * FROM contactx_dcache WHERE acpContactId = :acpId AND srvContactId = :srvId AND isPrimary = 1")
    abstract fun getPrimary(acpId: Long, srvId: String): ContactXDCache?

    @Query("SELECT * FROM contactx_dcache WHERE acpContactId = :acpId AND isPrimary = 1 LIMIT 1")
    abstract fun getPrimaryByAcpId(acpId: Long): ContactXDCache?

    @Query("SELECT * FROM contactx_dcache WHERE acpContactId <= 0 AND srvContactId = :srvId AND isPrimary = 1 LIMIT 1")
    abstract fun getPrimaryBySrvId(srvId: String): ContactXDCache?

    @Query("SELECT * FROM contactx_dcache WHERE acpContactId = :acpId AND srvContactId = :srvId")
    abstract fun get(acpId: Long, srvId: String): List<ContactXDCache>

    @Query("SELECT * FROM contactx_dcache WHERE acpContactId = :acpId AND srvContactId = :srvId AND isImplicitProfile = 0")
    abstract fun debugContact(acpId: Long, srvId: String): List<ContactXDCache>

    @Query("SELECT * FROM contactx_dcache WHERE msisdn = :msisdn AND isPrimary = 1 LIMIT 1")
    abstract fun getPrimary(msisdn: String): ContactXDCache?

    @Query("SELECT * FROM contactx_dcache WHERE INSTR(msisdn, :query) > 0 AND isImplicitProfile = 0 AND isBlocked = 0 AND invitationState = 1 " + "AND serverAccountCreatedDate IS NOT NULL")
    abstract fun searchByMsisdn(query: String): List<ContactXDCache>

    /**
     * INSTR > 0 is a substring test on the formatted number, so query 926 matches a row formatted
     * as +7 926 123-45-67.
     */
    @Query("SELECT * FROM contactx_dcache WHERE INSTR(msisdnFormatted, :query) > 0 AND isImplicitProfile = 0 AND isBlocked = 0 AND invitationState = 1 " + "AND serverAccountCreatedDate IS NOT NULL")
    abstract fun searchByMsisdn2(query: String): List<ContactXDCache>

    /**
     * searchByMsisdn2 read again each time contactx_dcache changes.
     */
    fun observeSearchByMsisdn2(query: String): Observable<List<ContactXDCache>> =
        RxRoom.createObservable(db, false, arrayOf("contactx_dcache"), Callable { searchByMsisdn2(query) })

    /**
     * The INSTR arguments are reversed, so the row's msisdn must occur inside query; query
     * +79261234567 finds a row with msisdn 79261234567.
     */
    @Query("SELECT * FROM contactx_dcache WHERE INSTR(:query, msisdn) > 0 AND isImplicitProfile = 0 AND isBlocked = 0 AND invitationState = 1 " + "AND serverAccountCreatedDate IS NOT NULL")
    abstract fun searchByMsisdn3(query: String): List<ContactXDCache>

    /**
     * Matches when either string contains the other and keeps only isTorronorUser = 1 rows, so
     * every element is true and an empty list means no such row.
     */
    @Query("SELECT isTorronorUser FROM contactx_dcache WHERE (INSTR(msisdn, :msisdn) > 0 OR INSTR(:msisdn, msisdn) > 0) AND isTorronorUser = 1")
    abstract fun getIsTorronorUserByMsisdn(msisdn: String): List<Boolean>

    /**
     * query is bound as the LIKE pattern as given, so wildcards such as % must already be in it;
     * unlike searchByMsisdn2, this query also drops chat bots.
     */
    @Query(
        """SELECT * FROM contactx_dcache
            WHERE
                search_content LIKE :query AND
                isImplicitProfile = 0 AND isBlocked = 0 AND invitationState = 1 AND
                serverAccountCreatedDate IS NOT NULL AND isChatBot = 0
            ORDER BY LOWER(displayName)"""
    )
    abstract fun searchByMsisdnAsSingle(query: String): Single<List<ContactXDCache>>

    /**
     * Among rows with acpContactId <= 0, Room returns the first after sorting by highest
     * invitationState, then primary rows, then the largest dataCount.
     */
    @Query(
        """SELECT * FROM contactx_dcache primary_contacts
            WHERE phoneNumber = :phoneNumber
                AND acpContactId <= 0
                AND isImplicitProfile = 0
            ORDER BY invitationState DESC, isPrimary DESC, dataCount DESC"""
    )
    abstract fun getContactByNumber(phoneNumber: String): ContactXDCache?

    @Query(
        """SELECT * FROM contactx_dcache
            WHERE inAppInternalContact = 1 OR inAppContact = 1 OR inLocalPhoneBook = 1 OR isTorronorUser = 1
            ORDER BY LOWER(displayName)"""
    )
    abstract fun getLocalContacts(): Observable<List<ContactXDCache>>

    @Query(
        """SELECT * FROM contactx_dcache
            WHERE inAppContact = 1 OR isTorronorUser = 1
            ORDER BY LOWER(displayName)"""
    )
    abstract fun getLocalPolyphones(): Observable<List<ContactXDCache>>

    @Query(
        """SELECT * FROM contactx_dcache
            WHERE isTorronorUser = 1
            ORDER BY LOWER(displayName)"""
    )
    abstract fun getPolyphones(): Observable<List<ContactXDCache>>

    /**
     * sortCyrillicFirst fills the placeholder inside SORT_ORDER_CYRILLIC_FIRST. An invitationState
     * of 1, 2 or 3 admits a row even when none of the flags is set.
     */
    @Query(
        """SELECT * FROM contactx_dcache
            WHERE
                inAppInternalContact = 1 OR inAppContact = 1 OR inLocalPhoneBook = 1 OR
                isTorronorUser = 1 OR invitationState IN (1, 2, 3)
            ORDER BY $SORT_ORDER_CYRILLIC_FIRST"""
    )
    abstract fun getContactsByScopeAsObservable(
        scope: Int,
        includeBots: Boolean = true,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactXDCache>>

    /**
     * IS NOT is NULL-aware, so rows with a NULL msisdn stay in the result rather than being
     * dropped as they would be with <>.
     */
    @Query(
        """SELECT * FROM contactx_dcache
            WHERE
                msisdn IS NOT :accountMsisdn AND (
                inAppInternalContact = 1 OR inAppContact = 1 OR inLocalPhoneBook = 1 OR
                isTorronorUser = 1 OR invitationState IN (1, 2, 3))
            ORDER BY $SORT_ORDER_CYRILLIC_FIRST"""
    )
    /**
     * The row whose msisdn equals accountMsisdn is left out of the flagged contacts.
     */
    abstract fun getContactsWithoutMeByScopeAsObservable(
        scope: Int,
        accountMsisdn: String,
        includeBots: Boolean = true,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactXDCache>>

    @Query("DELETE FROM contactx_dcache")
    abstract fun clear()

    /**
     * SQLite's LIKE(X, Y) means Y LIKE X, so besides an exact match this takes phoneNumber values
     * longer than 7 characters that start with msisdn. Longest comes first: msisdn 79261234 picks
     * phoneNumber 792612345678 over its own exact match.
     */
    @Query(
        "SELECT * FROM contactx_dcache " +
                "WHERE " +
                "phoneNumber = :msisdn OR " +
                "((LENGTH(phoneNumber) > 7) AND LIKE(:msisdn || '%', phoneNumber)) " +
                "ORDER BY LENGTH(phoneNumber) DESC"
    )
    abstract fun getProfileIdForMsisdn(msisdn: String): ContactXDCache?

    @Query("SELECT * FROM contactx_dcache WHERE phoneNumber IN (:msisdns)")
    abstract fun getByMsisdnsAsObservable(msisdns: List<String>): Observable<List<ContactXDCache>>

    /**
     * Unlike the overload below, this one applies the search_content pattern and hides implicit
     * and blocked rows.
     */
    @Query(
        """SELECT * FROM contactx_dcache
                WHERE search_content LIKE :searchQuery
                    AND isImplicitProfile = 0 AND isBlocked = 0
                    AND isChatBot = :isChatBot
                ORDER BY $SORT_ORDER_CYRILLIC_FIRST"""
    )
    abstract fun getAllContactsByChatBotAsObservable(
        isChatBot: Boolean,
        searchQuery: String,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactXDCache>>

    @Query(
        """SELECT * FROM contactx_dcache
                WHERE isChatBot = :isChatBot
                ORDER BY $SORT_ORDER_CYRILLIC_FIRST"""
    )
    abstract fun getAllContactsByChatBotAsObservable(
        isChatBot: Boolean,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactXDCache>>

    /**
     * Compares phoneNumber with query exactly; implicit profiles pass only when existsAccount is
     * set.
     */
    @androidx.annotation.WorkerThread
    @Query(
        """SELECT * FROM contactx_dcache
            WHERE (inAppContact = 1 OR existsAccount)
            AND (NOT isImplicitProfile OR (isImplicitProfile AND existsAccount))
            AND phoneNumber = :query
                ORDER BY $SORT_ORDER_CYRILLIC_FIRST"""
    )
    abstract fun searchByMsisdnAndNameInScope(
        query: String,
        scope: Int,
        includeBots: Boolean,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactXDCache>>

    /**
     * Also admits the row whose msisdn equals scope, and matches query against msisdn rather than
     * phoneNumber.
     */
    @WorkerThread
    @Query(
        """SELECT * FROM contactx_dcache
            WHERE (msisdn = :scope OR inAppInternalContact = 1 OR inAppContact = 1 OR inLocalPhoneBook = 1
                OR isTorronorUser = 1 OR invitationState IN (1, 2, 3))
            AND (NOT isImplicitProfile OR (isImplicitProfile AND existsAccount))
            AND msisdn = :query
                ORDER BY $SORT_ORDER_CYRILLIC_FIRST"""
    )
    abstract fun searchByMsisdnAndNameInScopeWithMe(
        query: String,
        scope: Int,
        includeBots: Boolean,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactXDCache>>

    /**
     * Room's Single fails with EmptyResultSetException when no row has this msisdn.
     */
    @Query("SELECT * FROM contactx_dcache WHERE msisdn = :msisdn")
    abstract fun getContactNameByMsisdn(msisdn: String): Single<ContactXDCache>

    @Query(
        """SELECT * FROM contactx_dcache
            WHERE
                blockedBy = 1 AND message = '' AND NOT isImplicitProfile"""
    )
    abstract fun observeBlockedContacts(): Observable<List<ContactXDCache>>

    /**
     * Tries the exact primary row for the id pair first, then treats srvId as a phone number and
     * resolves it through getProfileForMsisdn.
     */
    fun getPrime(acpId: Long, srvId: String): ContactXDCache? {
        return getPrimary(acpId, srvId) ?: getProfileForMsisdn(srvId)
    }

    /**
     * Resolves a phone number to its primary row; for example, a non-primary match with
     * acpContactId 42 yields the first primary row for acp id 42, or null if there is none.
     */
    open fun getProfileForMsisdn(msisdn: String): ContactXDCache? {
        val idProfile = getProfileIdForMsisdn(msisdn) ?: return null
        if (idProfile.isPrimary) return idProfile

        return if (idProfile.contactId.acpContactId > 0) {
            getPrimaryByAcpId(idProfile.contactId.acpContactId)
        } else {
            when {
                // Only reached with acpContactId <= 0, which getPrimaryBySrvId also requires.
                idProfile.contactId.srvContactId.isNotEmpty() -> {
                    getPrimaryBySrvId(idProfile.contactId.srvContactId)
                }
                else -> {
                    // With neither id set there is nothing to follow, so the non-primary row
                    // itself is returned.
                    idProfile
                }
            }
        }
    }

    /**
     * Never returns null. A number that has only implicit rows, or no rows at all, also takes the
     * creation path, because getContactByNumber skips implicit profiles.
     */
    open fun provideByMsisdn(msisdn: String): ContactXDCache {
        return getContactByNumber(msisdn) ?: createImplicitContact(msisdn)
    }

    private fun createImplicitContact(phoneNumber: String): ContactXDCache {
        // The srv insert runs first; the returned ContactXDCache is built by the factory, not read
        // back from contactx_dcache.
        srvDb.srvCompositeContactDataDao().insertImplicitContact(phoneNumber)
        return ContactXDCache.Companion.factory.createImplicit(phoneNumber)
    }


    companion object {
        /**
         * Spliced into ORDER BY clauses, so every query using it needs a sortCyrillicFirst
         * parameter. When that flag is false, the first key is NULL for all rows and only
         * LOWER(displayName) orders them. Otherwise names sort by first character: digits, then
         * Cyrillic, then Latin, then the rest, giving 5 stars, Анна, Bob. GLOB is case-sensitive,
         * which is why both cases are listed, and Ё and ё are listed on their own because they
         * fall outside А-Я and а-я.
         */
        private const val SORT_ORDER_CYRILLIC_FIRST = """
            CASE
                WHEN (:sortCyrillicFirst == 0) THEN NULL
                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1
                WHEN (substr(displayName, 1, 1)) GLOB '[А-ЯЁ]' OR (substr(displayName, 1, 1)) GLOB '[а-яё]' THEN 2
                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3
                ELSE 4
            END,
            LOWER(displayName)
        """
    }
}
