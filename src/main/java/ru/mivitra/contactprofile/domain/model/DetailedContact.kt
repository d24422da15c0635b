/*
 * Gathers a contact, its metadata bundle, status text and icon, call log entries, chat background
 * and notification and shared-content values into one immutable value.
 */
package ru.mivitra.contactprofile.domain.model

import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

/**
 * Every field has a default, so DetailedContact() gives an empty value with a zero-id contact and
 * logged-out user.
 */
data class DetailedContact(
    val contact: ContactsItem = ContactsItem(0, 0, null, ""),
    val metadata: ContactMetadataBundle = ContactMetadataBundle(),
    val statusText: String? = null,
    val iconStatusResId: Int? = null,
    val calls: List<CallLogEntry> = emptyList(),
    val chatBackground: String = "",
    val sharedFilesCount: Int = 0,
    val isEnabledNotifications: Boolean = false,
    val isUserLogged: Boolean = false,
    val sharedContentCount: Int = 0
)
