/*
 * Backs the blocked-users screen. It subscribes to the interactor's blocked-user stream, maps each
 * BriefContactDto to a ContactModel and publishes the lists, errors and single removals as
 * BlockingViewState values on states. The only subscription it keeps is held in disposables, which
 * both onLoadBlockedUsers and onCleared clear.
 */
package ru.mivitra.settings.modules.blocking.ui.ew.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.settings.modules.blocking.domain.interactors.BlockingChatInteractor
import ru.mivitra.settings.modules.blocking.ui.ew.ui.item.ContactModel
import timber.log.Timber

class BlockingViewModel(
        application: Application,
        private val blockingChatInteractor: BlockingChatInteractor) : AndroidViewModel(application) {

    /**
     * postValue is used throughout, so emissions from any thread reach observers on the main
     * thread, and only the latest pending value is delivered.
     */
    val states by lazy { MutableLiveData<BlockingViewState>() }

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops the blocked-user stream from posting states after the ViewModel is
        // gone.
        disposables.clear()
        Timber.d("onCleared()")
    }

    /**
     * Every emission replaces the whole list in one DataState. Each call replaces the subscription
     * of the call before.
     */
    fun onLoadBlockedUsers() {
        disposables.clear()
        // Each emitted list is mapped element by element through mapToContactModel before it is
        // posted, so observers never see DTOs.
        blockingChatInteractor.getBlockedUsers()
                .map { list -> list.map { it.mapToContactModel() } }
                .subscribeBy(
                        onNext = {
                            states.postValue(BlockingViewState.DataState(it))
                        },
                        onError = {
                            Timber.e(it, "onLoadBlockedUsers()")
                            states.postValue(BlockingViewState.ErrorMessageState(it.message))
                        }
                )
                .addTo(disposables)
    }

    fun onRemoveUserFromBlacklist(contact: ContactModel, position: Int) {
        // A contact with a null or empty msisdn is ignored, and no state is posted for it.
        if (contact.msisdn.isNullOrEmpty()) return

        // On completion the caller's position is echoed back in RemovedUserState, so the view can
        // drop that row without reloading the list.
        blockingChatInteractor.removeUserFromBlackList(
                contact.id,
                contact.msisdn,
                onCompleteAction = {
                    states.postValue(BlockingViewState.RemovedUserState(position))
                },
                onErrorAction = {})
    }

    fun BriefContactDto.mapToContactModel(): ContactModel {
        return ContactModel(
                id = contactId.acpId,
                displayName = displayName,
                msisdn = msisdn,
                avatarUri = avatarUri
        )
    }
}
