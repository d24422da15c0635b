/*
 * Checks dial routes against locally cached contacts, wrapping the provider's boolean answer in a
 * DialRoutes keyed by the raw number.
 */
package ru.mivitra.torronor.dialer.dialroutes

import io.reactivex.Maybe
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.torronor.dialer.api.DialRoutes
import ru.mivitra.torronor.dialer.api.DialRoutesVerifier

class LocalContactsDialRoutesVerifier(
        private val contactsProvider: ContactsProvider
) : DialRoutesVerifier {
    override fun verify(number: String, normalizedNumber: String): Maybe<DialRoutes> {
        // Only the normalized number is queried, and any provider error completes empty instead of
        // failing.
        return contactsProvider.isTorronorNumberAndAmongCached(normalizedNumber)
                .map { DialRoutes(number, true, it) }
                .onErrorComplete()
    }
}
