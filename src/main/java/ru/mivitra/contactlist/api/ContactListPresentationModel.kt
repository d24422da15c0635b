/*
 * Holds one contact row for the list adapters: its id, the raw and formatted number, name, avatar,
 * status flags and optional presence details, which default to null.
 */
package ru.mivitra.contactlist.api

import ru.mivitra.torronor.core.dto.contact.ContactId

data class ContactListPresentationModel(
    val contactId: ContactId,
    val msisdn: String,
    val avatarUri: String,
    val displayName: String,
    val msisdnFormatted: String,
    val isTorronor: Boolean,
    val isImplicit: Boolean,
    val isBlackListed: Boolean,
    val isChatBot: Boolean,
    val isOnline: Boolean,
    val lastOnlineTimeStamp: Long? = null,
    val statusIconResId: Int? = null,
    val statusText: String? = null,
)
