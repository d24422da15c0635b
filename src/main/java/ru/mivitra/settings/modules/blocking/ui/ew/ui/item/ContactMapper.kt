/*
 * Converts stored contact rows into ContactModel items for the UI, using the actual avatar URI and
 * falling back to the photo thumbnail when it is null.
 */
package ru.mivitra.settings.modules.blocking.ui.ew.ui.item

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

fun List<ContactsItem>.mapToContactModels() = map { it.mapToContactModel() }

private fun ContactsItem.mapToContactModel() =
    ContactModel(
        id = id,
        displayName = displayName,
        msisdn = msisdn,
        avatarUri = actualAvatarUri ?: acpPhotoThumbUri
    )
