package ru.mivitra.contactList.main.core

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope

class ContactsListComponent {

    /**
     * Tabs to show; inviting is allowed unless canInviteToTorronor is set to false.
     */
    data class Config(
        val tabs: List<Tab>,
        val canInviteToTorronor: Boolean = true,
    )

    data class Tab(
        val titleResourceId: Int,
        val scope: ContactsScope,
        val includeBots: Boolean,
        val showStickyHeader: Boolean,
    )
}
