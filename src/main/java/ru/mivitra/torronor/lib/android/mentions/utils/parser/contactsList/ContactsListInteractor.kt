/*
 * Declares the contract for asynchronously looking up contacts for a list of participant numbers.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.contactsList

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO

interface ContactsListInteractor {
  fun getContacts(participantsMsisdn: List<String>): Single<List<ContactsSearchDTO>>
}
