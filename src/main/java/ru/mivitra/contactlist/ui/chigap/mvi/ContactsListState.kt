/*
 * Screen state: loading flag and loaded models, idle and empty by default.
 */
package ru.mivitra.contactlist.ui.chigap.mvi

import ru.mivitra.contactlist.api.ContactListPresentationModel

data class ContactsListState(
    val isLoading: Boolean = false,
    val payload: List<ContactListPresentationModel> = emptyList()
)
