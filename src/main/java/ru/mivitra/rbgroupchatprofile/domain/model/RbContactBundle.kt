/*
 * Pairs a contact with its metadata. Both have defaults, and the contact's default has an empty
 * displayName, so a bundle can be built with no arguments.
 */
package ru.mivitra.rbgroupchatprofile.domain.model

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

class RbContactBundle(
    val contact: ContactsItem = ContactsItem(
        displayName = ""
    ),
    val metadata: RbContactMetadataBundle = RbContactMetadataBundle()
)
