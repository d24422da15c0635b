/*
 * Turns contact search results into dialer rows. It strips a leading plus from the filter,
 * searches, and drops entries without a number. For each remaining number it then finds where the
 * filter matches, for highlighting.
 */
package ru.mivitra.torronor.appbase.data

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.torronor.dialer.api.DialerContactsRepository
import ru.mivitra.torronor.dialer.api.DialerRepository
import ru.mivitra.torronor.dialer.presentation.DialerContact

class ScopedDialerRepository(
    private val repo: DialerContactsRepository,
    private val scope: ContactsScope,
) : DialerRepository {
    override fun loadContacts(filter: String): Single<List<DialerContact>> {
        // Only the text after the first plus is kept, so "+79" becomes "79"; a filter without a
        // plus stays unchanged.
        val cleared = filter.substringAfter("+")
        // A lone "+" would clear to an empty string, so the plus itself is searched instead.
        val searchCriteria = cleared.takeIf { filter != "+" } ?: "+"
        // A leading plus limits results to full numbers, as judged by isFullMsisdn; without it
        // every non-empty number passes.
        val showNonTorronor = filter.startsWith("+")
        return repo.searchDialContacts(searchCriteria).map { list ->
            list
                .filter { dto -> dto.msisdn.isNotEmpty() }
                .filter { dto -> (showNonTorronor && isFullMsisdn(dto.msisdn)) || !showNonTorronor }
                .map { dto ->
                    val number = addPlus(dto.msisdn)
                    // The highlight gains a plus when the number begins with it, e.g. filter "79" on
                    // "+79001234567" gives "+79", position 0, length 3.
                    val filterFormatted = if (number.startsWith("+$cleared") && filter.isNotBlank()) {
                        "+$cleared"
                    } else cleared
                    // filter starts at -1 when the filter text is absent.
                    DialerContact(
                        id = dto.contactId ?: 0L,
                        name = addPlus(dto.displayName ?: dto.msisdn),
                        msisdnToDial = dto.msisdn,
                        msisdn = number,
                        avatarUri = dto.avatarUri,
                        isLife = dto.isTorronor,
                        filter = number.indexOf(filterFormatted) to filterFormatted.length,
                    )
                }
        }
    }
}
