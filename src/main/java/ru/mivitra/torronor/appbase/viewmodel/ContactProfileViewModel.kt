/*
 * Turns profile taps into navigation states posted to observable, which the view watches. A
 * group-profile tap posts at once. A chat tap looks up the chat's type and, unless it is a group,
 * its participant, on the io scheduler, then posts one state. A failure in either lookup posts
 * ErrorState instead, and onCleared drops lookups still running.
 */
package ru.mivitra.torronor.appbase.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.interactors.ChatInfoInteractor
import ru.mivitra.torronor.appbase.interactors.ContactsInteractor
import timber.log.Timber

/**
 * Decides which profile a chat leads to: the group profile for a group chat, else the profile of
 * the chat's participant, or the Android contact editor when the participant is not a contact.
 */
class ContactProfileViewModel(
    private val chatInfoInteractor: ChatInfoInteractor,
    private val contactsInteractor: ContactsInteractor
) : ViewModel() {

    /**
     * Collects each chat lookup so that onCleared can dispose of those still running.
     */
    private val disposable = CompositeDisposable()

    /**
     * postValue is used because lookups finish on an io thread; several quick posts may reach the
     * observer as only the last one.
     */
    val observable: MutableLiveData<ContactProfileViewState> by lazy {
        MutableLiveData<ContactProfileViewState>()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun onOpenGroupProfileClicked(groupId: Long) {
        observable.postValue(ContactProfileViewState.NavigateToGroupProfileScreen(groupId))
    }

    fun onOpenDetailChatClicked(chatId: Long) {
        chatInfoInteractor.getChatType(chatId)
            .flatMap { type ->
                if (type == ChatType.GROUP) {
                    // For a group the chat id is passed on as the group id, and no contact lookup
                    // runs.
                    io.reactivex.Single.just<ContactProfileViewState>(
                        ContactProfileViewState.NavigateToGroupProfileScreen(chatId)
                    )
                } else {
                    // The interactor answers id -1 for a participant missing from the contacts.
                    contactsInteractor.getContactByChatId(chatId).map<ContactProfileViewState> {
                        // For example, participant id 42 gives NavigateToContactProfileScreen(42),
                        // while id -1 opens the Android contact editor with the participant's
                        // msisdn.
                        if (it.id == -1L) {
                            ContactProfileViewState.NavigateToAndroidContactProfileScreen(it.msisdn)
                        } else {
                            ContactProfileViewState.NavigateToContactProfileScreen(it.id)
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it, "onOpenDetailChatClicked")
                    observable.postValue(ContactProfileViewState.ErrorState(R.string.open_contact_profile_error))
                },
                onSuccess = { observable.postValue(it) }
            )
            .addTo(disposable)
    }
}
