/*
 * Builds a conversation's contact list from two contact-provider lookups run as Rx Singles. One
 * lookup uses the participants' numbers and the other uses the number from the current session.
 * The two results are zipped into one list.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.contactsList

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider

internal class ContactsListInteractorImpl(
	private val contactsProvider: ContactsProvider,
	private val sessionProvider: UserSessionProvider
) : ContactsListInteractor {

	// Participants' contacts followed by the current user's own contact
	override fun getContacts(participantsMsisdn: List<String>): Single<List<ContactsSearchDTO>> {
		// zipWith emits only after both lookups succeed, and fails if either one fails. The
		// session lookup's results go after the participants' results, and nothing removes
		// duplicates. For example, participants A and B give [A, B, me], and if "me" is also a
		// participant the result is [A, me, me].
		return contactsProvider.getByMsisdns(participantsMsisdn)
				.zipWith(
						sessionProvider.getSessionInfo()
								.flatMapSingle { contactsProvider.getByMsisdns(listOf(it.msisdn)) },
						BiFunction { contacts, myContact -> contacts + myContact }
				)
	}
}
