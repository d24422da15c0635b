/*
 * Turns session checks and teardown into SessionViewState values posted to one LiveData.
 * checkUserSession maps the backend result or its error to a state, while finishSession runs
 * teardown on the io scheduler and only logs failures. All subscriptions share one
 * CompositeDisposable, which is cleared with the ViewModel.
 */
package ru.mivitra.torronor.appbase.viewmodel.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.torronor.appbase.interactors.UserSessionInteractor

import timber.log.Timber

class SessionViewModel(private val userSessionInteractor: UserSessionInteractor) : ViewModel() {

    private val disposable = CompositeDisposable()

    val observable: MutableLiveData<SessionViewState> by lazy {
        MutableLiveData<SessionViewState>()
    }

    override fun onCleared() {
        super.onCleared()
        // Drops pending subscriptions so no callback posts a state after the ViewModel is cleared.
        disposable.clear()
    }

    fun onClientRegistrationRevoked(ip: String, ts: Long) {
        // postValue allows this to be called from any thread.
        observable.postValue(SessionViewState.SessionRegistrationRevoked(ip, ts))
    }

    fun finishSession() {
        // Success posts no state; an error is only logged.
        userSessionInteractor.onSessionUnregistered()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onError = { t ->
                    Timber.e(t)
                })
                .addTo(disposable)
    }

    fun checkUserSession() {
        // No scheduler is set, so callbacks run on the interactor's thread. On error,
        // IllegalStateException posts SessionMigrate, RegistrationRevoked posts nothing, and any
        // other error posts NetworkError with the cannot-connect string.
        userSessionInteractor.checkUserSessionWithBackend()
                .subscribe({ localSessionExists ->
                    if (localSessionExists) {
                        observable.postValue(SessionViewState.SessionExists)
                    } else {
                        observable.postValue(SessionViewState.SessionNotExists)
                    }
                }, { e ->
                    when (e) {
                        is IllegalStateException -> observable.postValue(SessionViewState.SessionMigrate)
                        is TorronorException.RegistrationRevoked -> {}
                        else -> observable.postValue(SessionViewState.NetworkError(ru.mivitra.torronor.appbase.R.string.error_opening_cannot_connect))
                    }

                    // Logs every error, including RegistrationRevoked, which posts no state.
                    Timber.e(e, "error in checkUserSession")
                }).addTo(disposable)
    }
}
