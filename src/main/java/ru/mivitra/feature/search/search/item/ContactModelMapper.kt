/*
 * Converts contact records into contact result rows, one per item and in the same order. The
 * avatar prefers actualAvatarUri and falls back to acpPhotoThumbUri when it is null.
 */
package ru.mivitra.feature.search.search.item

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

internal fun List<ContactsItem>.mapToViewModels(): List<ResultContactModel> {
    return map { it.mapToViewModel() }
}

internal fun ContactsItem.mapToViewModel(): ResultContactModel {
    return ResultContactModel(
        id = id,
        name = displayName,
        isTorronorContact = isTorronorUser,
        avatarUri = actualAvatarUri ?: acpPhotoThumbUri,
        srvContactId = srvContactId,
        msisdn = msisdn
    )
}
