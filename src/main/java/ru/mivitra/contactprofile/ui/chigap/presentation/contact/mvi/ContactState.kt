/*
 * Immutable snapshot of the contact screen, built around a DetailedContact plus flags for loading,
 * blocking, editing, login and metadata display.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi

import ru.mivitra.contactprofile.domain.di.ProfileState
import ru.mivitra.contactprofile.domain.model.ContactMetadataBundle
import ru.mivitra.contactprofile.domain.model.DetailedContact

data class ContactState(
    override val isLoading: Boolean = false,
    val detailedContact: DetailedContact = DetailedContact(),
    val shortMetadata: ContactMetadataBundle? = null,
    val isMetadataExpanded: Boolean = false,
    val isMetadataExpandingAllowed: Boolean = false,
    val isBlockingNow: Boolean = false,
    val isBlockAllowed: Boolean = true,
    val editContactAllowed: Boolean = true,
    val isUserLogged: Boolean = false,
    val statusText: String? = null,
    val statusIconResId: Int? = null
) : ProfileState {

    /**
     * These three ProfileState values are read from detailedContact once, when the object is
     * built. A data class copy with a new contact recomputes them, because copy calls the
     * constructor.
     */
    override val sharedFilesCount: Int = detailedContact.sharedFilesCount
    override val chatBackground: String = detailedContact.chatBackground
    override val isEnabledNotifications: Boolean = detailedContact.isEnabledNotifications

    /**
     * Computed on first access and then cached for this instance. When expanded, the full metadata
     * is shown; otherwise shortMetadata is used. If shortMetadata is null while collapsed, it
     * falls back to detailedContact.metadata.
     */
    val currentMetadata: ContactMetadataBundle by lazy {
        if (isMetadataExpanded) detailedContact.metadata
        else shortMetadata ?: detailedContact.metadata
    }

    // A contact without any local, ACP or server id is a placeholder
    fun isContactMocked(): Boolean =
        ((detailedContact.contact.acpContactId ?: 0L) == 0L
                && detailedContact.contact.id == 0L
                && detailedContact.contact.srvContactId.isEmpty())
}
