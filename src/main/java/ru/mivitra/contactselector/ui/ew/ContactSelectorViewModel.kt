/*
 * Drives the contact picker through an MVI cycle: act turns each intent from the screen into a
 * stream of actions, and reduce folds each action into a new immutable state. Search queries
 * trigger loading through the interactor, while selection changes only touch the selected list. On
 * creation the view model preselects contacts by msisdn and records them as both the current and
 * the initial selection.
 */
package ru.mivitra.contactselector.ui.ew

import io.reactivex.Observable
import ru.mivitra.contactselector.domain.ContactSelectorInteractor
import ru.mivitra.contactselector.ui.ew.mvi.ContactSelectorAction
import ru.mivitra.contactselector.ui.ew.mvi.ContactSelectorIntent
import ru.mivitra.contactselector.ui.ew.mvi.ContactSelectorState
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import ru.mivitra.shared.utils.rx.filterItems
import ru.mivitra.shared.utils.rx.toObservable

internal class ContactSelectorViewModel(
    private val interactor: ContactSelectorInteractor,
    private val isChatBot: Boolean,
    private val selectedItemsMsisdn: List<String>
) : MviViewModel<ContactSelectorIntent, ContactSelectorAction, ContactSelectorState, Nothing>(
    initialState = ContactSelectorState()
) {

    init {
        postIntent(ContactSelectorIntent.InitialContactsSelect(selectedItemsMsisdn))
    }

    override fun act(
        state: ContactSelectorState,
        intent: ContactSelectorIntent
    ): Observable<out ContactSelectorAction> = when (intent) {
        is ContactSelectorIntent.LoadContacts -> {
            // A query equal to the one already in state emits nothing. Loading sets the query
            // before any results arrive, so repeating the same query after a failure does not
            // retry.
            if (state.searchQuery == intent.searchQuery) {
                Observable.empty()
            } else {
                // Emits ContactsLoadingStarted first, then a success action for each emitted list.
                // onErrorReturn turns an error into ContactsLoadingFailed, so it reaches the state
                // instead of ending the stream.
                interactor
                    .getContacts(isChatBot = isChatBot, searchQuery = intent.searchQuery)
                    .asFlowSource(ContactSelectorIntent.LoadContacts::class)
                    .map<ContactSelectorAction> { ContactSelectorAction.ContactsLoadingSucceed(contacts = it) }
                    .startWith(ContactSelectorAction.ContactsLoadingStarted(searchQuery = intent.searchQuery))
                    .onErrorReturn { ContactSelectorAction.ContactsLoadingFailed(it) }
            }
        }
        is ContactSelectorIntent.SelectContact -> {
            ContactSelectorAction.ContactSelected(contact = intent.contact).toObservable()
        }
        is ContactSelectorIntent.DeselectContact -> {
            ContactSelectorAction.ContactUnselected(contact = intent.contact).toObservable()
        }
        is ContactSelectorIntent.InitialContactsSelect -> {
            // Loads the unfiltered list with an empty query and keeps the contacts whose msisdn is
            // among the preselected ones.
            interactor
                .getContacts(isChatBot = isChatBot, searchQuery = "")
                .filterItems { it.msisdn in intent.selectedItemsMsisdn }
                .map<ContactSelectorAction> { ContactSelectorAction.InitialContactsSelected(contacts = it) }
        }
    }

    /**
     * Success keeps the current query and clears loading. Failure keeps the previous contacts and
     * stores the error.
     */
    override fun reduce(oldState: ContactSelectorState, action: ContactSelectorAction) =
        when (action) {
            is ContactSelectorAction.ContactsLoadingStarted -> oldState.copy(
                isLoading = true,
                searchQuery = action.searchQuery,
                error = null
            )
            is ContactSelectorAction.ContactsLoadingSucceed -> oldState.copy(
                isLoading = false,
                contacts = action.contacts
            )
            is ContactSelectorAction.ContactsLoadingFailed -> oldState.copy(
                isLoading = false,
                error = action.error
            )
            is ContactSelectorAction.ContactSelected -> oldState.selectedContacts.toMutableList()
                .apply {
                    // Selecting toggles: with [A] selected, selecting A gives [] and selecting B
                    // gives [A, B]. Unselect only removes.
                    if (action.contact !in this) add(action.contact) else remove(action.contact)
                }
                .let { contacts -> oldState.copy(selectedContacts = contacts) }
            is ContactSelectorAction.ContactUnselected -> oldState.selectedContacts.toMutableList()
                .apply { remove(action.contact) }
                .let { contacts -> oldState.copy(selectedContacts = contacts) }
            is ContactSelectorAction.InitialContactsSelected -> oldState.copy(
                selectedContacts = action.contacts,
                initialSelectedContacts = action.contacts
            )
        }
}
