/*
 * Picks an avatar URI for a contact, preferring actualAvatarUri over acpPhotoThumbUri and skipping
 * blank values; a null contact or two blank URIs give null.
 */
package ru.mivitra.feature.chat.common

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO

fun ContactsSearchDTO?.getAvatarUriOrNull(): String? {
    return this
        ?.run {
            when {
                !actualAvatarUri.isNullOrBlank() -> actualAvatarUri
                !acpPhotoThumbUri.isNullOrBlank() -> acpPhotoThumbUri
                else -> null
            }
        }
}
