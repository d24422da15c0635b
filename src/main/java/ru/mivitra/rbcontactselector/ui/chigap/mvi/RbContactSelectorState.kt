/*
 * Immutable snapshot of the selector screen, whose defaults give an idle, empty state with no
 * contacts, no selection, no query and no error.
 */
package ru.mivitra.rbcontactselector.ui.chigap.mvi

import ru.mivitra.rbcontactselector.domain.di.RbBaseContactSelectorState
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.shared.disposablevalue.OneTimeDisposableValue

data class RbContactSelectorState(
    override val isLoading: Boolean = false,
    val contacts: List<ContactsItemModel> = emptyList(),
    val selectedContacts: List<ContactsItemModel> = emptyList(),
    val scrollChipsToFirst: OneTimeDisposableValue<Boolean> = OneTimeDisposableValue(false),

    val searchQuery: String? = null,

    val error: Throwable? = null
) : RbBaseContactSelectorState
