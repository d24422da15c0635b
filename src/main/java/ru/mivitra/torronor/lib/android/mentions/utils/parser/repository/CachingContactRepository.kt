/*
 * Answers contact lookups for mention parsing from an in-memory map keyed by msisdn, and fills the
 * map from the loaders on a miss. getContact checks the map first; otherwise it loads that one
 * msisdn and merges the results into the map. searchContacts loads the participants' contacts only
 * while the map is empty, so any entry left by an earlier getContact makes it use the map alone.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.repository

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contact.ContactInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contactsList.ContactsListInteractor

class CachingContactRepository(private val contactsListInteractor: ContactsListInteractor,
                               private val contactInteractor: ContactInteractor,
                               private val allParticipants: String
) : ContactRepository {

    // Pseudo-contact that stands for all chat participants
    override fun getContactAll(): Single<List<ContactsSearchDTO>> = Single.just(listOf(ContactsSearchDTO(0L, allParticipants, "", 0L, "", "", true)))

    /**
     * Both lookups share this map. A later entry with the same msisdn replaces the earlier one,
     * and nothing here ever removes entries.
     */
    private val contactsCache = mutableMapOf<String, ContactsSearchDTO>()

    override fun getContact(msisdn: String): Single<List<ContactsSearchDTO>> {
        val contact = contactsCache[msisdn]
        return if (contact != null) {
            Single.just(listOf(contact))
        } else {
            contactInteractor.loadContactByMsisdn(msisdn).map { contacts ->
                contactsCache.putAll(contacts.associateBy { it.msisdn })
                contacts
            }
        }
    }

    override fun searchContacts(participantsMsisdn: List<String>, search: String): Single<List<ContactsSearchDTO>> {
        return getContacts(participantsMsisdn).map {
                // The search text is used as an exact msisdn key, so "7999" matches only a contact
                // stored under exactly "7999". When nothing matches, the result is an empty list.
                it[search]?.let { listOf(it) } ?: listOf()
        }.first(listOf())
    }

    private fun getContacts(participantsMsisdn: List<String>): Observable<Map<String, ContactsSearchDTO>> {
        return getContactsCache()
                .switchIfEmpty(getContactsDatabase(participantsMsisdn).map {
                    contactsCache.putAll(it.associateBy { it.msisdn })
                    // Returns the live map itself, not a copy, so holders of it see later
                    // additions.
                    contactsCache
                })
    }

    fun getContactsCache(): Observable<Map<String, ContactsSearchDTO>> {
        return if (contactsCache.isEmpty()) {
            Observable.empty()
        } else {
            Observable.just(contactsCache)
        }
    }

    private fun getContactsDatabase(participantsMsisdn: List<String>): Observable<List<ContactsSearchDTO>> {
        return contactsListInteractor.getContacts(participantsMsisdn).toObservable()
    }

}
