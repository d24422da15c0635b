/*
 * Actions describing changes to the contact screen state: a status update, the start, success and
 * failure of loading a contact and of blocking it, and expanding or collapsing metadata. Each
 * action carries the value its change needs, such as the loaded contact, the new blocked flag or
 * the error.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi

import ru.mivitra.contactprofile.domain.model.DetailedContact

sealed class ContactAction {
    class StatusChanged(val statusText: String, val statusIconResId: Int?) : ContactAction()

    object ContactLoadingStarted : ContactAction()
    class ContactLoadingSucceed(val contact: DetailedContact) : ContactAction()
    class ContactLoadingFailed(val error: Throwable) : ContactAction()

    class BlockingFailed(val error: Throwable) : ContactAction()
    object BlockingStarted : ContactAction()
    class BlockingSucceed(val blocked: Boolean) : ContactAction()

    class MetadataExpanded(val expanded: Boolean) : ContactAction()
}
