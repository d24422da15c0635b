/*
 * Loads contacts for one fixed scope and bot setting in response to LoadData intents and folds the
 * results into ContactsListState. act turns an intent into a loading-started action followed by
 * success actions, and reduce applies each action to the state.
 */
package ru.mivitra.contactlist.ui.chigap

import io.reactivex.Observable

import org.koin.core.component.KoinComponent

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.contactList.main.domain.ContactsListInteractor
import ru.mivitra.contactlist.ui.chigap.mvi.ContactsListAction
import ru.mivitra.contactlist.ui.chigap.mvi.ContactsListAction.DataLoadingStarted
import ru.mivitra.contactlist.ui.chigap.mvi.ContactsListAction.DataLoadingSucceed
import ru.mivitra.contactlist.ui.chigap.mvi.ContactsListIntent
import ru.mivitra.contactlist.ui.chigap.mvi.ContactsListState
import ru.mivitra.shared.android.mvi.rx.MviViewModel

internal class ContactsListViewModel(
    private val contactsScope: ContactsScope,
    private val includeBots: Boolean,
    private val interactor: ContactsListInteractor,
) : MviViewModel<ContactsListIntent, ContactsListAction, ContactsListState, Nothing>(ContactsListState()),
    KoinComponent {

    /**
     * Last query sent to the interactor; it is null until the first load, so the first LoadData
     * always loads.
     */
    private var filterQuery: String? = null

    override fun act(
        currentState: ContactsListState,
        intent: ContactsListIntent
    ): Observable<ContactsListAction> =
        when (intent) {
            is ContactsListIntent.LoadData -> {
                // Example: after a load with "ann", another LoadData with "ann" and forceUpdate
                // false emits nothing, while a null query never counts as a repeat and forceUpdate
                // always reloads.
                if (filterQuery != null && filterQuery == intent.filterQuery && !intent.forceUpdate) {
                    Observable.empty()
                } else {
                    filterQuery = intent.filterQuery
                    interactor.getContacts(contactsScope, includeBots, intent.filterQuery)
                        .asFlowSource(ContactsListIntent.LoadData::class)
                        .map<ContactsListAction> { DataLoadingSucceed(it) }
                        .startWith(DataLoadingStarted)
                }
            }
        }

    override fun reduce(
        currentState: ContactsListState,
        action: ContactsListAction
    ): ContactsListState =
        when (action) {
            // The loading flag is raised only while there is no payload yet, so a reload over
            // existing contacts keeps showing them without a loader.
            DataLoadingStarted -> currentState.copy(
                isLoading = currentState.payload.isEmpty()
            )
            is DataLoadingSucceed -> currentState.copy(
                isLoading = false,
                payload = action.payload
            )
        }
}
