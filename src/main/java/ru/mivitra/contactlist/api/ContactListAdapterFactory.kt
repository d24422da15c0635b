/*
 * Builds a contact list adapter wired to the caller's contact-click and invitation-click handlers.
 */
package ru.mivitra.contactlist.api

interface ContactListAdapterFactory {
    fun provide(
        onContactClick: (contactListPresentationModel: ContactListPresentationModel) -> Unit,
        onInvitationClick: (contactListPresentationModel: ContactListPresentationModel) -> Unit
    ): ContactsListAdapter<*, *>
}
