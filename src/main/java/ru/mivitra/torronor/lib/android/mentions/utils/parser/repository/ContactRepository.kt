/*
 * Declares the contact lookups the mention parser needs: one contact by msisdn, an exact match
 * among participants, and the all-participants entry.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.repository

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO

interface ContactRepository {
    fun getContact(msisdn: String): Single<List<ContactsSearchDTO>>
    fun searchContacts(participantsMsisdn: List<String>, search: String): Single<List<ContactsSearchDTO>>
    fun getContactAll(): Single<List<ContactsSearchDTO>>
}
