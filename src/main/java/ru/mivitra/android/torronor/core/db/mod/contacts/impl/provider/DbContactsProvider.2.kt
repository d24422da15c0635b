package ru.mivitra.android.torronor.core.db.mod.contacts.impl.provider

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache

/**
 * Each emitted list is mapped element by element, and an empty list maps to an empty list.
 */
internal val Observable<List<ContactXDCache>>.asContactsItemObservable
    get(): Observable<List<ContactsItem>> {
        return this.map(List<ContactXDCache>::asContactsItems)
    }

internal val Single<List<ContactXDCache>>.asContactsSearchDTOSingle
    get(): Single<List<ContactsSearchDTO>> {
        return this.map(List<ContactXDCache>::asContactsSearchDTOs)
    }

internal val Observable<List<ContactXDCache>>.asContactsSearchDTOObservable
    get(): Observable<List<ContactsSearchDTO>> {
        return this.map(List<ContactXDCache>::asContactsSearchDTOs)
    }

internal val List<ContactXDCache>.asContactsItems
    get(): List<ContactsItem> {
        return this.map(ContactXDCache::asContactsItem)
    }

internal val List<ContactXDCache>.asContactsSearchDTOs
    get(): List<ContactsSearchDTO> {
        return this.map(ContactXDCache::asContactsSearchDTO)
    }

/**
 * Both null slots are always null in this mapping.
 */
internal val ContactXDCache.asContactsSearchDTO
    get(): ContactsSearchDTO {
        return ContactsSearchDTO(
            this.contactId.acpContactId,
            this.displayName,
            this.msisdn,
            null,
            null,
            this.avatarUri,
            this.isTorronor,
            this.isImplicit,
        )
    }

/**
 * The contact id goes into two constructor slots, and the second argument is always 0L.
 */
internal val ContactXDCache.asContactsItem
    get(): ContactsItem {
        return ContactsItem(
            this.contactId.acpContactId,
            0L,
            this.msisdn,
            this.displayName,
            this.isChatBot,
            null,
            null,
            null,
            this.avatarUri,
            this.isTorronor,
            this.isBlocked,
            this.contactId.acpContactId,
            null,
            null,
            null,
            null,
            null,
        ).apply {
            // These are set after construction. The this@ label is needed because a bare name
            // inside apply resolves to the new ContactsItem first.
            srvContactId = this@asContactsItem.contactId.srvContactId
            msisdnFormatted = this@asContactsItem.msisdnFormatted
        }
    }

internal fun <T> T.toMaybe(): Maybe<T> {
    // RxJava's Maybe.just rejects null, so a null receiver becomes an empty Maybe instead of
    // throwing.
    return this?.let(Maybe::just) ?: Maybe.empty()
}
