/*
 * Keeps each contact's chosen background URL in an in-memory map and exposes reads and writes as
 * lazy Rx sources.
 */
package ru.mivitra.torronor.appbase.data.contactprofile

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.chatbackgroundselector.domain.provider.SelectedChatBackgroundProvider

class StubRbSelectedChatBackgroundDataSource : SelectedChatBackgroundProvider {

    private val selectedBackgrounds = linkedMapOf<Long, String>()

    override fun getSelectedBackground(contactId: Long): Observable<String> {
        // The lookup runs only on subscription; a contact with no stored value gets an empty
        // string.
        return Observable.fromCallable {
            if (selectedBackgrounds.containsKey(contactId)) selectedBackgrounds[contactId] as String
            else ""
        }
    }

    override fun setSelectedBackground(contactId: Long, backgroundUrl: String): Completable {
        // The map changes only once this Completable is subscribed; a later write replaces the
        // earlier one.
        return Completable.fromAction { selectedBackgrounds[contactId] = backgroundUrl }
    }
}
