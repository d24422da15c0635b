package ru.mivitra.android.torronor.core.contacts.repo.contactx

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache

/**
 * The contact id is taken from the cached row's acpContactId.
 */
fun ContactXDCache.mapToPhoneItem(): PhonesItem {
    return PhonesItem(
        contactId = contactId.acpContactId,
        uri = msisdn,
        displayWhatsapp = msisdnFormatted,
        isPrimary = isPrimary,
        isTorronor = isTorronor,
        blacklisted = isBlocked,
        isImplicit = isImplicit
    )
}

/**
 * Null id and number fall back to 0 and an empty string, and every number from this source is
 * marked primary.
 */
fun ContactsItem.mapToPhoneItem(): PhonesItem {
    return PhonesItem(
        contactId = acpContactId ?: 0L,
        uri = msisdn ?: "",
        displayWhatsapp = msisdnFormatted,
        isPrimary = true,
        isTorronor = isTorronorUser,
        blacklisted = isBlackListed,
        isImplicit = implicit
    )
}
