/*
 * Reads and writes the contacts table through Room, mostly returning rows from ContactsItem or its
 * inner join with PhonesItem. Results come back as blocking lists or as RxJava Single, Maybe and
 * Observable streams. The companion holds SQL that several queries share, and most name-ordered
 * queries splice in the same sort fragment. Each of those queries must therefore declare a
 * sortCyrillicFirst parameter for Room to bind. Joined queries return one row per matching phone,
 * so a contact with several matching numbers can appear more than once. Blacklisting a contact
 * together with its phones goes through setBlackListedWithPhones, which runs two UPDATE queries in
 * turn.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactNamesDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.MsisdnContactIdDto

@Dao
interface ContactsDao {

    companion object {
        /**
         * This is an exact match on a phone number, so every row has the same p.msisdn and the
         * order is in effect by displayName alone. The column implicit is returned under the name
         * isImplicit.
         */
        const val contactsSearchQueryEqual = "SELECT c.id, c.displayName, p.msisdn, c.backendAvatarId, c.acpPhotoThumbUri , c.actualAvatarUri, c.isTorronorUser, c.implicit as isImplicit\n" +
                "                    FROM contactsitem c join phonesitem p on (p.contactId == c.id)\n" +
                "                    WHERE p.msisdn = :str ORDER BY p.msisdn, c.displayName"
        /**
         * When several contacts share the number, LIMIT 1 keeps the first by displayName. Because
         * getContactNameByMsisdn returns a Single, a number with no matching phone gives an error
         * rather than an empty result.
         */
        const val getContactNameByMsisdnQuery = "SELECT c.id, c.displayName, p.msisdn, c.firstName, c.lastName\n" +
                "                    FROM contactsitem c join phonesitem p on (p.contactId == c.id)\n" +
                "                    WHERE p.msisdn = :msisdn ORDER BY c.displayName LIMIT 1"
        /**
         * Rows matching the chat-bot CASE come first, then users with isTorronorUser set, then
         * rows ordered by msisdn. An empty msisdns list yields no rows.
         */
        private const val QUERY_GET_CONTACTS_BY_MSISDNS = """
                SELECT
                    c.id,
                    c.displayName,
                    p.msisdn,
                    c.backendAvatarId,
                    c.actualAvatarUri,
                    c.acpPhotoThumbUri,
                    c.isTorronorUser,
                    c.implicit as isImplicit
                FROM ContactsItem c JOIN PhonesItem p ON (p.contactId == c.id)
                WHERE p.msisdn in (:msisdns)
                ORDER BY
                    CASE
                        WHEN (c.isChatBot AND c.msisdn == 999000000001) THEN 1
                        ELSE 2
                    END,
                c.isTorronorUser DESC, p.msisdn
            """

        /**
         * With sortCyrillicFirst false, the first key is NULL for every row, so the order rests on
         * LOWER(displayName) alone. With it true, the first character ranks digits 1, Cyrillic 2,
         * Latin 3 and anything else 4, and LOWER(displayName) breaks ties. GLOB is case sensitive,
         * so upper and lower ranges are both listed. Ё and ё are named separately because they sit
         * outside the А-Я and а-я code ranges. Example with the flag on: "Борис", "alex" and "42"
         * sort as "42", "Борис", "alex".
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

    /**
     * With the default sortCyrillicFirst of false, rows are ordered by LOWER(displayName) only.
     */
    @Query(
        """
                SELECT * FROM ContactsItem 
                WHERE isTorronorUser = 0 AND isChatBot = 0 
                ORDER BY $SORT_ORDER_CYRILLIC_FIRST
            """
    )
    /**
     * Leaves out Torronor users and chat bots.
     */
    fun getAllContacts(sortCyrillicFirst: Boolean = false): List<ContactsItem>

    /**
     * Only the Torronor flag filters here, so chat bots are included, unlike getAllContacts.
     */
    @Query(
        """
               SELECT * FROM ContactsItem 
               WHERE isTorronorUser = :isTorronorUser
               ORDER BY $SORT_ORDER_CYRILLIC_FIRST
            """
    )
    fun getAllContactsByTorronorUser(isTorronorUser: Boolean = true, sortCyrillicFirst: Boolean = false): List<ContactsItem>

    @Query(
        """
                SELECT * FROM ContactsItem 
                WHERE isChatBot = :isChatBot 
                ORDER BY $SORT_ORDER_CYRILLIC_FIRST
            """
    )
    /**
     * Filters on the bot flag only; the overload with searchQuery also drops Torronor users.
     */
    fun getAllContactsByChatBot(isChatBot: Boolean, sortCyrillicFirst: Boolean = false): List<ContactsItem>

    /**
     * The inner join returns one row per phone, carrying both the contact's own msisdn and each
     * phone's msisdn. Contacts without phones are left out.
     */
    @Query(
        """SELECT c.id AS id, c.msisdn AS msisdn, p.msisdn AS phoneMsisdn, c.isTorronorUser, c.isChatBot, c.singleRingtoneId, c.singleNotificationId
                    FROM contactsitem c join phonesitem p on (p.contactId == c.id)
                    """
    )
    fun logWithContactId(): Single<List<MsisdnContactIdDto>>

    @Query(
        """SELECT c.id, c.msisdn, p.msisdn AS phoneMsisdn, c.isTorronorUser, c.isChatBot, c.singleRingtoneId, c.singleNotificationId
                    FROM contactsitem c join phonesitem p on (p.contactId == c.id)
                    WHERE c.msisdn = :msisdn"""
    )
    /**
     * Filters on the contact's own msisdn and returns every phone of that contact.
     */
    fun logWithContactId(msisdn: String): Single<List<MsisdnContactIdDto>>

    @Query(
        """SELECT c.id, c.msisdn, p.msisdn AS phoneMsisdn, c.isTorronorUser, c.isChatBot, c.singleRingtoneId, c.singleNotificationId
                    FROM contactsitem c join phonesitem p on (p.contactId == c.id)
                    WHERE p.msisdn = :msisdn"""
    )
    /**
     * Filters on the phone's msisdn instead, so it finds whichever contacts own that number.
     */
    fun phoneWithContactId(msisdn: String): Single<List<MsisdnContactIdDto>>

    @Query(contactsSearchQueryEqual)
    fun getByMsisdn(str: String): List<ContactsSearchDTO>

    @Query(getContactNameByMsisdnQuery)
    fun getContactNameByMsisdn(msisdn: String): Single<ContactNamesDTO>

    /**
     * The search text is wrapped in % on both sides and is not escaped, so % or _ typed by the
     * user act as wildcards. An empty searchQuery matches every row whose displayName is not NULL.
     */
    @Query(
        """
                SELECT * FROM ContactsItem 
                WHERE isTorronorUser = 0 AND isChatBot = :isChatBot 
                    AND displayName LIKE '%' || :searchQuery || '%'
                ORDER BY $SORT_ORDER_CYRILLIC_FIRST
            """
    )
    fun getAllContactsByChatBot(isChatBot: Boolean, searchQuery: String, sortCyrillicFirst: Boolean = false): List<ContactsItem>

    /**
     * Chat bots are always excluded. This query orders by LOWER(displayName) and takes no
     * Cyrillic-first option.
     */
    @Query(
        """
                SELECT * FROM ContactsItem 
                WHERE isChatBot = 0 AND isBlacklisted = :isBlackListed
                ORDER BY LOWER(displayName)
            """
    )
    fun getAllContactByBlacklisted(isBlackListed: Boolean): Single<List<ContactsItem>>

    @Query("SELECT * FROM ContactsItem WHERE id =:id")
    fun getContact(id: Long): ContactsItem

    /**
     * Returns null when no contact has this exact msisdn. When several do, LIMIT 1 returns one id
     * without any stated order.
     */
    @Query("SELECT id FROM ContactsItem WHERE msisdn = :msisdn LIMIT 1")
    fun getContact(msisdn: String): Long?

    @Query(
        """
            SELECT
                c.id,
                c.displayName,
                p.msisdn,
                c.backendAvatarId,
                c.actualAvatarUri,
                c.acpPhotoThumbUri,
                c.isTorronorUser,
                c.implicit as isImplicit
            FROM ContactsItem c JOIN PhonesItem p
                ON (p.contactId == c.id)
            WHERE
                p.msisdn LIKE '%' || :query || '%'
                OR c.firstName LIKE '%' || :query || '%'
                OR c.lastName LIKE '%' || :query || '%'
                OR c.middleName LIKE '%' || :query || '%'
                OR c.displayName LIKE '%' || :query || '%'
                OR c.nickName LIKE '%' || :query || '%'
            ORDER BY $SORT_ORDER_CYRILLIC_FIRST
        """
    )
    /**
     * Any of six columns can match the substring. Rows map into ContactsItem from only the
     * selected columns. A contact appears once for each joined phone row that passes the filter.
     * Being an Observable, it emits again when Room sees the queried tables change.
     */
    fun searchByMsisdnAndName(query: String, sortCyrillicFirst: Boolean = false): Observable<List<ContactsItem>>

    @Query(
        """SELECT
                c.id,
                c.displayName,
                p.msisdn,
                c.backendAvatarId,
                c.actualAvatarUri,
                c.acpPhotoThumbUri,
                c.isTorronorUser,
                c.implicit as isImplicit
            FROM ContactsItem c JOIN PhonesItem p
                ON (p.contactId == c.id)
            WHERE p.msisdn LIKE '%' || :query || '%'
            ORDER BY LOWER(displayName)
        """
    )

    /**
     * Matches the substring against phone numbers only, not names, and orders by
     * LOWER(displayName).
     */
    fun searchByMsisdnAsSingle(query: String): Single<List<ContactsSearchDTO>>

    @Query("""SELECT
                c.id,
                c.displayName,
                c.firstName,
                c.lastName,
                c.backendAvatarId,
                c.actualAvatarUri,
                c.acpPhotoThumbUri,
                c.isTorronorUser,
                c.implicit as isImplicit
            FROM ContactsItem c JOIN PhonesItem p
                ON (p.contactId == c.id)
            WHERE p.msisdn LIKE '%' || :query || '%' 
                OR c.firstName LIKE '%' || :query || '%' 
                OR c.lastName LIKE '%' || :query || '%'
                OR c.middleName LIKE '%' || :query || '%' 
                OR c.displayName LIKE '%' || :query || '%' 
                OR c.nickName LIKE '%' || :query || '%' 
            ORDER BY LOWER(displayName)
        """
    )
    /**
     * Same filter as the Observable overload, but it runs blocking, has no sortCyrillicFirst
     * parameter and also returns firstName and lastName.
     */
    fun searchByMsisdnAndName(query: String): List<ContactsItem>

    @Query(
        """SELECT
                c.id,
                c.displayName,
                c.firstName,
                c.lastName,
                c.backendAvatarId,
                c.actualAvatarUri,
                c.acpPhotoThumbUri ,
                c.isTorronorUser,
                c.implicit as isImplicit
            FROM ContactsItem c JOIN PhonesItem p
                ON (p.contactId == c.id)
            WHERE (p.msisdn LIKE '%' || :query || '%') AND c.implicit IN (:scope) 
            AND CASE WHEN :excludeBots THEN c.isChatBot = 0 ELSE 1 END
            ORDER BY LOWER(displayName)
        """
    )
    /**
     * Only phone numbers are searched. c.implicit must be among the values bound from scope. When
     * excludeBots is true the CASE keeps only rows with isChatBot = 0; otherwise it yields 1 and
     * keeps all rows.
     */
    fun searchByMsisdnAsSingleInScope(query: String, scope: ContactsScope, excludeBots: Boolean = false): Single<List<ContactsSearchDTO>>

    @Query(
        """SELECT
                c.id,
                c.displayName,
                c.firstName,
                c.lastName,
                c.backendAvatarId,
                c.actualAvatarUri,
                c.acpPhotoThumbUri ,
                c.isTorronorUser,
                c.implicit as isImplicit
            FROM ContactsItem c JOIN PhonesItem p
                ON (p.contactId == c.id)
            WHERE CASE WHEN c.id == 0 THEN 1 ELSE (p.msisdn LIKE '%' || :query || '%' 
                OR c.firstName LIKE '%' || :query || '%' 
                OR c.lastName LIKE '%' || :query || '%'
                OR c.middleName LIKE '%' || :query || '%' 
                OR c.displayName LIKE '%' || :query || '%' 
                OR c.nickName LIKE '%' || :query || '%'
            ) END AND c.implicit IN (:scope) 
            AND CASE WHEN :includeBots THEN 1 ELSE c.isChatBot = 0 END
            ORDER BY 
               CASE WHEN c.id == 0 THEN 0 
               WHEN p.msisdn LIKE '%' || :query || '%' THEN 1 ELSE 2 END, 
               $SORT_ORDER_CYRILLIC_FIRST
        """
    )
    /**
     * The row with id 0 skips the text filter, though scope and includeBots still apply, and it
     * always sorts first. Next come rows whose phone matches (rank 1), then rows that match only
     * by name (rank 2), each group ordered by the shared sort fragment. Example for query "12":
     * the id 0 row, then a contact with phone "79120000000", then one named "Flat 12".
     */
    fun searchByMsisdnAndNameInScope(
        query: String,
        scope: ContactsScope,
        includeBots: Boolean,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactsItem>>

    @Query(
        """
        SELECT
            c.id,
            c.displayName,
            c.firstName,
            c.lastName,
            c.backendAvatarId,
            c.actualAvatarUri,
            c.acpPhotoThumbUri,
            c.isTorronorUser,
            c.implicit as isImplicit
        FROM ContactsItem c JOIN PhonesItem p ON (p.contactId == c.id)
        WHERE (p.msisdn LIKE '%' || :query || '%' 
            OR c.firstName LIKE '%' || :query || '%' 
            OR c.lastName LIKE '%' || :query || '%'
            OR c.middleName LIKE '%' || :query || '%' 
            OR c.displayName LIKE '%' || :query || '%' 
            OR c.nickName LIKE '%' || :query || '%'
        ) AND c.implicit IN (:scope) AND CASE WHEN :includeBots THEN 1 ELSE c.isChatBot = 0 END
        ORDER BY $SORT_ORDER_CYRILLIC_FIRST
        """
    )
    /**
     * No case here treats id 0 specially: that row is kept only if it matches the text like any
     * other row, and the order comes from the sort fragment alone.
     */
    fun searchByMsisdnAndNameInScopeWithMe(
        query: String,
        scope: ContactsScope,
        includeBots: Boolean,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactsItem>>

    @Query("SELECT * FROM ContactsItem c WHERE id=:id")
    fun getContactAsSingle(id: Long): Single<ContactsItem>

    @Query(
        """
        SELECT * FROM ContactsItem
        WHERE implicit IN (:scope) AND CASE WHEN :includeBots THEN 1 ELSE isChatBot = 0 END
        ORDER BY $SORT_ORDER_CYRILLIC_FIRST
        """
    )
    /**
     * Applies no text filter. includeBots defaults to true, so bots are included unless the caller
     * passes false.
     */
    fun getContactsByScopeAsObservable(scope: ContactsScope, includeBots: Boolean = true, sortCyrillicFirst: Boolean = false): Observable<List<ContactsItem>>

    @Query(
        """
        SELECT * FROM ContactsItem
        WHERE id > 0 AND implicit IN (:scope) AND CASE WHEN :includeBots THEN 1 ELSE isChatBot = 0 END
        ORDER BY $SORT_ORDER_CYRILLIC_FIRST
        """
    )
    /**
     * The id > 0 condition drops the id 0 row, and any negative ids, from the otherwise identical
     * query.
     */
    fun getContactsWithoutMeByScopeAsObservable(scope: ContactsScope, includeBots: Boolean = true, sortCyrillicFirst: Boolean = false): Observable<List<ContactsItem>>

    @Query("SELECT * FROM ContactsItem WHERE isTorronorUser=:isTorronorUser ORDER BY $SORT_ORDER_CYRILLIC_FIRST")
    fun getAllContactsByTorronorUserAsObservable(isTorronorUser: Boolean = true, sortCyrillicFirst: Boolean = false): Observable<List<ContactsItem>>

    /**
     * This overload adds the bot filter; includeBots has no default, so callers must pass it.
     */
    @Query("SELECT * FROM ContactsItem WHERE isTorronorUser=:isTorronorUser AND CASE WHEN :includeBots THEN 1 ELSE isChatBot = 0 END ORDER BY $SORT_ORDER_CYRILLIC_FIRST")
    fun getAllContactsByTorronorUserAsObservable(isTorronorUser: Boolean = true, includeBots: Boolean, sortCyrillicFirst: Boolean = false): Observable<List<ContactsItem>>

    @Query("SELECT * FROM ContactsItem WHERE isTorronorUser=:isTorronorUser ORDER BY $SORT_ORDER_CYRILLIC_FIRST")
    fun getAllContactsByTorronorUserAsSingle(isTorronorUser: Boolean = true, sortCyrillicFirst: Boolean = false): Single<List<ContactsItem>>

    /**
     * The Observable counterpart of the searchQuery overload of getAllContactsByChatBot, with the
     * same unescaped substring match.
     */
    @Query("SELECT * FROM contactsitem WHERE isTorronorUser = 0 AND isChatBot = :isChatBot AND displayName LIKE '%' || :searchQuery || '%' ORDER BY $SORT_ORDER_CYRILLIC_FIRST")
    fun getAllContactsByChatBotAsObservable(
        isChatBot: Boolean,
        searchQuery: String,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactsItem>>

    @Query("SELECT * FROM contactsitem WHERE isTorronorUser = 0 AND isChatBot = :isChatBot ORDER BY $SORT_ORDER_CYRILLIC_FIRST")
    fun getAllContactsByChatBotAsObservable(
        isChatBot: Boolean,
        sortCyrillicFirst: Boolean = false
    ): Observable<List<ContactsItem>>

    @Query("SELECT * FROM contactsitem WHERE isTorronorUser = 0 AND isChatBot = :isChatBot ORDER BY $SORT_ORDER_CYRILLIC_FIRST")
    fun getAllContactsByChatBotAsSingle(
        isChatBot: Boolean,
        sortCyrillicFirst: Boolean = false
    ): Single<List<ContactsItem>>

    /**
     * Applies no filter at all, so it includes Torronor users, bots and the id 0 row.
     */
    @Query("SELECT * FROM contactsitem ORDER BY $SORT_ORDER_CYRILLIC_FIRST")
    fun getAllContactsAsObservable(sortCyrillicFirst: Boolean = false): Observable<List<ContactsItem>>

    @Query("SELECT * FROM contactsitem ORDER BY $SORT_ORDER_CYRILLIC_FIRST")
    fun getAllContactsAsSingle(sortCyrillicFirst: Boolean = false): Single<List<ContactsItem>>

    /**
     * Room expands the list into one bound value per element inside IN. The CASE ranks a chat bot
     * whose own c.msisdn equals a fixed number ahead of all other rows.
     */
    @Query(QUERY_GET_CONTACTS_BY_MSISDNS)
    fun getByMsisdnsAsObservable(msisdns: List<String>): Observable<List<ContactsSearchDTO>>

    @Query(QUERY_GET_CONTACTS_BY_MSISDNS)
    fun getByMsisdnsAsSingle(msisdns: List<String>): Single<List<ContactsSearchDTO>>

    /**
     * The id is compared as text against the id column. The return value counts the updated rows,
     * so it is 0 when no contact has this id.
     */
    @Query("UPDATE ContactsItem SET isBlacklisted = :isBlackListed WHERE id = :id")
    fun setBlackListed(id: String, isBlackListed: Boolean): Int

    /**
     * Sets the flag on every phone of the contact and returns how many phone rows changed.
     */
    @Query("UPDATE phonesitem SET isBlacklisted = :blackListed WHERE contactId = :contactId")
    fun setContactPhonesBlackListed(contactId: Long, blackListed: Boolean): Int

    /**
     * Runs the contact update first and the phones update second, as two separate statements. Both
     * row counts are discarded.
     */
    fun setBlackListedWithPhones(contactId: Long, isBlackListed: Boolean) {
        setBlackListed(contactId.toString(), isBlackListed)
        setContactPhonesBlackListed(contactId, isBlackListed)
    }

    @Query(
        """
            SELECT * FROM ContactsItem
            WHERE id IN (SELECT contactId FROM PhonesItem WHERE msisdn = :msisdn)
            ORDER BY 
                -- 1. Сначала системные (id > 0)
                CASE WHEN id > 0 THEN 0 ELSE 1 END ASC,
                -- 2. Внутри групп: чем моложе id, тем выше (DESC)
                id DESC,
                -- 3. Как запасной вариант (теоретически недостижимый, но для надежности)
                name DESC
            LIMIT 1
            """
    )
    /**
     * Because of the subquery, a contact owning several phones with this number still counts as
     * one candidate. Maybe completes empty when no phone matches.
     */
    fun getContactByPrimaryMsisdn(msisdn: String): Maybe<ContactsItem>

    /**
     * With REPLACE, SQLite deletes a row that conflicts on a unique key before inserting. The
     * returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(item: ContactsItem): Long

    /**
     * Row ids are returned in the same order as items.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun bulkInsertContact(items: List<ContactsItem>): List<Long>

    /**
     * Matches by primary key and returns the number of rows changed, which is 0 when no row has
     * that key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateContact(item: ContactsItem): Int

    /**
     * Deletes by primary key and returns the number of rows removed.
     */
    @Delete
    fun deleteContact(item: ContactsItem): Int
    /**
     * Removes every ContactsItem row in one statement and does not touch PhonesItem directly.
     */
    @Query("delete from ContactsItem")
    fun clear()

}
