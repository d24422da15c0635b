/*
 * Requests the contact screen can issue: load the profile, block the contact, follow status for a
 * possibly null number, or expand metadata.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi

sealed class ContactIntent {
    object LoadProfileData : ContactIntent()
    /**
     * Chat history is kept unless the caller passes true.
     */
    class BlockContact(val deleteChatHistory: Boolean = false) : ContactIntent()
    class SubscribeByStatusChange(val msisdn: String?): ContactIntent()
    object ExpandMetadata : ContactIntent()
}
