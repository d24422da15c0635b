/*
 * Immutable contact summary holding the identity, two forms of the number, the avatar and the
 * status flags.
 */
package ru.mivitra.torronor.core.dto.contact

data class BriefContactDto(
    val contactId: ContactId,
    val msisdn: String,
    val msisdnFormatted: String,
    val avatarUri: String,
    val displayName: String,
    val isTorronor: Boolean,
    val isImplicit: Boolean,
    val isBlackListed: Boolean,
    val isChatBot: Boolean
) {
    /**
     * Computed once on first read; it is empty if displayName equals msisdnFormatted, and
     * otherwise it is the whole display name.
     */
    val avatarInitials: String by lazy { if (displayName == msisdnFormatted) "" else displayName }
}
