/*
 * Reads a contact's msisdn synchronously: the provider's reactive lookup is mapped to the msisdn,
 * run on the io scheduler and awaited by blockingGet, blocking the caller.
 */
package ru.mivitra.contactprofile.domain.helpers

import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider

/**
 * Вспомогательный класс для получения данных контакта
 */
class ContactHelper(private val contactsProvider: ContactsProvider) {

    /**
     * Возвращает номер контакта по contactId
     */
    fun getContactMsisdnByContactId(contactId: Long): String? {
        return try {
            contactsProvider
                .getContact(contactId)
                .map {
                    it.msisdn
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .blockingGet()
        } catch (e: Exception) {
            // Any exception raised during the lookup or wait yields null.
            null
        }
    }
}
