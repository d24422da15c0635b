/*
 * act turns intents into action streams and reduce folds each action into a new immutable
 * RbContactSelectorState, as MviViewModel expects. Loads pass the type, contact strings and chat
 * id fixed at construction to the interactor, plus the query taken from the intent. Selection
 * toggles keep an ordered list with the newest contact first.
 */
package ru.mivitra.rbcontactselector.ui.chigap

import io.reactivex.Observable
import ru.mivitra.rbcontactselector.domain.RbContactSelectorInteractor
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbcontactselector.ui.chigap.mvi.RbContactSelectorAction
import ru.mivitra.rbcontactselector.ui.chigap.mvi.RbContactSelectorIntent
import ru.mivitra.rbcontactselector.ui.chigap.mvi.RbContactSelectorState
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import ru.mivitra.shared.disposablevalue.OneTimeDisposableValue
import ru.mivitra.shared.utils.rx.toObservable

/**
 * Представление контактов
 */
class RbContactSelectorViewModel(
    private val interactorRb: RbContactSelectorInteractor,
    private val type: RbTypeSelector,
    private val contacts: List<String>,
    private val chatId: Long?
) : MviViewModel<RbContactSelectorIntent, RbContactSelectorAction, RbContactSelectorState, Nothing>(
    RbContactSelectorState()
) {

    override fun act(
        state: RbContactSelectorState,
        intent: RbContactSelectorIntent
    ): Observable<out RbContactSelectorAction> = when (intent) {
        is RbContactSelectorIntent.LoadContacts -> {
            // A load whose query equals the stored one emits nothing. The query is stored as soon
            // as loading starts, so repeating a query that failed is skipped as well.
            if (state.searchQuery == intent.searchQuery) {
                Observable.empty()
            } else {
                // Emits ContactsLoadingStarted first, then one ContactsLoadingSucceed per
                // interactor value; an error ends the stream with ContactsLoadingFailed instead of
                // propagating.
                interactorRb
                    .getContacts(
                        type,
                        contacts,
                        intent.searchQuery,
                        chatId
                    )
                    .asFlowSource(RbContactSelectorIntent.LoadContacts::class)
                    .map<RbContactSelectorAction> {
                        RbContactSelectorAction.ContactsLoadingSucceed(it)
                    }
                    .startWith(
                        RbContactSelectorAction.ContactsLoadingStarted(intent.searchQuery)
                    )
                    .onErrorReturn { RbContactSelectorAction.ContactsLoadingFailed(it) }
            }
        }
        is RbContactSelectorIntent.SelectRbContact -> {
            // The single-choice flag is passed along; the toggling itself happens in reduce.
            RbContactSelectorAction.RbContactSelected(
                contact = intent.contact,
                isSingleChoice = intent.isSingleChoice
            ).toObservable()
        }
        is RbContactSelectorIntent.DeselectRbContact -> {
            RbContactSelectorAction.RbContactUnselected(intent.contact).toObservable()
        }
    }

    override fun reduce(
        oldState: RbContactSelectorState,
        action: RbContactSelectorAction
    ): RbContactSelectorState = when (action) {
        is RbContactSelectorAction.ContactsLoadingStarted -> {
            // Records the query and clears any earlier error; the old contacts stay visible until
            // the load succeeds.
            oldState.copy(
                isLoading = true,
                searchQuery = action.searchQuery,
                error = null
            )
        }
        is RbContactSelectorAction.ContactsLoadingSucceed -> {
            oldState.copy(
                isLoading = false,
                contacts = action.contacts
            )
        }
        is RbContactSelectorAction.ContactsLoadingFailed -> {
            // Keeps the previously shown contacts and stores the error.
            oldState.copy(
                isLoading = false,
                error = action.error
            )
        }
        is RbContactSelectorAction.RbContactUnselected -> {

            // The companion's remove copies the list and drops the first equal element; an absent
            // contact yields an equal copy.
            oldState.copy(
                selectedContacts = oldState.selectedContacts.remove(action.contact)
            )
        }
        is RbContactSelectorAction.RbContactSelected -> {
            // true when the contact has just been added to the selection
            var isSelected = false

            // Toggles on a copy. With selection [B, A], selecting C gives [C, B, A], or [C] in
            // single choice; selecting B gives [A].
            val newSelected = oldState.selectedContacts.toMutableList().apply {
                if (contains(action.contact)) {
                    remove(action.contact)
                } else {
                    // Clearing happens only when adding, so selecting the chosen contact again
                    // still deselects it.
                    if (action.isSingleChoice) clear()

                    add(0, action.contact)
                    isSelected = true
                }
            }

            // A new wrapper is created on every selection action; it holds true only when a
            // contact was just added at index 0.
            oldState.copy(
                selectedContacts = newSelected,
                scrollChipsToFirst = OneTimeDisposableValue(isSelected)
            )
        }
    }

    /**
     * Private extensions that return modified copies and leave the receiver list unchanged.
     */
    private companion object {

        fun <T> List<T>.add(
            item: T
        ): List<T> = toMutableList().apply {
            add(item)
        }

        fun <T> List<T>.remove(
            item: T
        ): List<T> = toMutableList().apply {
            remove(item)
        }
    }
}
