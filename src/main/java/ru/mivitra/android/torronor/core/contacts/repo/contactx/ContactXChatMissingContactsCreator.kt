/*
 * Implements ChatMissingContactsCreator with no side effects; any msisdn list, including an empty
 * one, gets immediate completion.
 */
package ru.mivitra.android.torronor.core.contacts.repo.contactx

import io.reactivex.Completable

import ru.mivitra.component.domain.interactor.api.ChatMissingContactsCreator

class ContactXChatMissingContactsCreator() : ChatMissingContactsCreator {
    // No-op: completes immediately without creating anything
    override fun invoke(msisdns: List<String>): Completable {
        return Completable.complete()
    }
}
