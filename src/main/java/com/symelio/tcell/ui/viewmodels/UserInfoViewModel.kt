/*
 * Exposes user info as LiveData of UserInfoState. The interactor stream is subscribed lazily on
 * the first subscribe call, runs on the io scheduler, and is mapped to a state on the main thread.
 */
package com.symelio.tcell.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.torronor.core.repo.contact.UserInfoInteractor
import timber.log.Timber

class UserInfoViewModel(
    private val userInfoInteractor: UserInfoInteractor
) : ViewModel() {

    /**
     * Holds the single upstream subscription that feeds userInfoStates.
     */
    private var requestDisposable: Disposable? = null

    private val userInfoStates = MutableLiveData<UserInfoState>()

    /**
     * Synchronized so concurrent callers start at most one upstream subscription. Every call
     * returns the same LiveData.
     */
    @Synchronized
    fun subscribe(): MutableLiveData<UserInfoState> {
        val disposable = requestDisposable
        if (disposable == null || disposable.isDisposed) {
            requestDisposable = subscribeUserInfoInternal()
        }
        return userInfoStates
    }

    /**
     * Errors and completion are only logged, so the LiveData keeps its last posted state.
     */
    private fun subscribeUserInfoInternal() =
        userInfoInteractor
            .observeUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::toState)
            .subscribeBy(
                onError = { Timber.tag(TAG).d("subscribeUserInfoInternal(): error ${it.localizedMessage}") },
                onComplete = { Timber.tag(TAG).d("subscribeUserInfoInternal(): completed") },
                onNext = userInfoStates::postValue
            )

    // Falls back to the msisdn when the name is missing or blank
    private fun toState(userInfoData: UserInfoInteractor.Data): UserInfoState {
        val currentUserAvatar = userInfoData.avatar
        // For example, a name of "  " with msisdn "700" shows "700".
        val displayValue = userInfoData.name.takeIf { it.isNullOrBlank().not() } ?: userInfoData.msisdn
        val currentUserMsisdn = userInfoData.msisdn
        return UserInfoState(currentUserAvatar, displayValue, currentUserMsisdn)
    }

    override fun onCleared() {
        // Stops the upstream work so that nothing is posted after the ViewModel is cleared.
        requestDisposable?.dispose()
        super.onCleared()
    }

    companion object{
        const val TAG = "UserInfoViewModel"
    }
}
