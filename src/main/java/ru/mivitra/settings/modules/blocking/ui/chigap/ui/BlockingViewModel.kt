/*
 * Loads the blocked-user list and unblocks users, reporting each step as a ContactsViewState
 * through states. Loading combines the interactor's blocked-user stream with the icon status
 * stream, so a new emission from either side rebuilds the whole contact list. Each contact's
 * number is handed to the status observer as it is mapped. Unblocking passes callbacks to the
 * interactor that post either the removed position or the error text.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.settings.modules.blocking.domain.interactors.BlockingChatInteractor
import ru.mivitra.settings.modules.blocking.ui.chigap.R
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.item.ContactModel
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.item.mapToContactModelWithStatus
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.item.mapToContactModelWithoutStatus

import timber.log.Timber

class BlockingViewModel(
    application: Application,
    private val blockingChatInteractor: BlockingChatInteractor,
    private val iconStatusObservable: IconStatusObserver
) : AndroidViewModel(application) {

    /**
     * Every update goes through postValue, so updates may come from any thread; several posts
     * before delivery can collapse to the last one.
     */
    val states: MutableLiveData<ContactsViewState> by lazy { MutableLiveData<ContactsViewState>() }

    private val compositeDisposable by lazy { CompositeDisposable() }

    private val resources = application.resources

    override fun onCleared() {
        super.onCleared()
        blockingChatInteractor.unsubscribe()
        compositeDisposable.clear()
    }

    fun onLoadBlockedChatUsers() {
        Timber.tag("BLOCKING").d("onLoadBlockedUsers()")
        states.postValue(ContactsViewState.LoadingState())
        // Clearing first drops any earlier load, so repeated calls keep a single combined
        // subscription; clear leaves the container reusable.
        compositeDisposable.clear()
        // combineLatest waits until both sources have emitted once, then fires on each later
        // emission of either; one status change remaps and reposts the full list.
        Observable.combineLatest(
            blockingChatInteractor.getBlockedUsers(),
            iconStatusObservable.observe()
        ) { itemList, statusMap ->
            itemList.map { it.toContactModels(statusMap) }
        }.subscribeBy(
            onError = {
                Timber.tag("BLOCKING")
                    .d("getBlockedUsers() -> onError: ${it.javaClass.simpleName}, \n${it.message}")
                states.postValue(ContactsViewState.ErrorMessageState(it.message))
            },
            onNext = { contacts ->
                Timber.tag("BLOCKING").d("getBlockedUsers() -> onSuccess: $contacts")
                states.postValue(ContactsViewState.DataState(contacts))
            }
        ).addTo(compositeDisposable)
    }

    fun onRemoveChatUserFromBlacklist(contact: ContactModel, position: Int) {
        Timber.tag("BLOCKING").d("onRemoveUserFromBlacklist()")
        // A null or empty number stops here with a string-resource error, and no request is made.
        if (contact.msisdn.isNullOrEmpty()) {
            states.postValue(ContactsViewState.ErrorState(R.string.error))
            return
        }
        states.postValue(ContactsViewState.LoadingState())

        // position is carried through unchanged so the view can drop that row once the call
        // completes.
        blockingChatInteractor.removeUserFromBlackList(
            contact.id,
            contact.msisdn,
            onCompleteAction = {
                Timber.tag("BLOCKING").d("removeUserFromBlackList() -> onComplete: Unit")
                states.postValue(ContactsViewState.RemovedUserState(position))
            },
            onErrorAction = {
                Timber.tag("BLOCKING")
                    .d("removeUserFromBlackList() -> onError: ${it.javaClass.simpleName}, \n${it.message}")
                states.postValue(ContactsViewState.ErrorMessageState(it.message))
            }
        )
    }

    /**
     * watch runs on every combined emission, not only the first; only contacts with isTorronor or
     * isImplicit set get a status, others map without one.
     */
    private fun BriefContactDto.toContactModels(statusMap: Map<String, Pair<ComboStatus, Int?>>): ContactModel {
        iconStatusObservable.watch(msisdn)
        return if (isTorronor || isImplicit) {
            // Contacts without a known status are shown as offline
            val pair = statusMap[msisdn] ?: offline(msisdn)
            mapToContactModelWithStatus(pair.first, pair.second, resources)
        } else {
            mapToContactModelWithoutStatus()
        }
    }

    /**
     * Fills in for a number missing from statusMap, with false, 0L and a null second value.
     */
    private fun offline(msisdn: String): Pair<ComboStatus, Int?> {
        return Pair(ComboStatus(OnlineStatus(msisdn, false, 0L)), null)
    }

}
