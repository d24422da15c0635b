/*
 * Looks up a contact's msisdn by id and blocks the calling thread until the provider's result
 * arrives on the io scheduler. Any exception thrown by the lookup or by blockingGet yields null
 * instead of propagating.
 */
package ru.mivitra.notificationssettings.domain.helpers

import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider

class ContactHelper(
    private val contactsProvider: ContactsProvider
) {

    fun getContactMsisdnByContactId(contactId: Long) = try {
        contactsProvider.getContact(id = contactId)
            .map { it.msisdn }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()
    } catch (ignored: Exception) {
        null
    }
}
