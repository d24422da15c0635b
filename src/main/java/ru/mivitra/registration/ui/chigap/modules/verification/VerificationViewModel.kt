/*
 * Drives a phone-code verification screen by turning user actions and timer callbacks into
 * VerificationViewState values posted to the states LiveData, which the screen observes. At
 * construction the timer listener is handed to timerManager, and onStart and onStop resume and
 * pause that timer. verifyCode checks the code length and the network, posting an error state and
 * stopping if either check fails. It then posts LoadingState, reads the selected language's locale
 * and runs an Rx chain: fetch the device id, verify the code, then start a session with number,
 * uid and device id. Results go to handleSuccess or handleError, and the subscriptions kept in
 * disposables are cleared in onCleared.
 */
package ru.mivitra.registration.ui.chigap.modules.verification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.registration.domain.interactors.AuthInteractor
import ru.mivitra.registration.domain.interactors.DeviceIdHelper
import ru.mivitra.registration.domain.interactors.SessionInteractor
import ru.mivitra.registration.domain.timer.TimerManager
import ru.mivitra.registration.domain.utils.isNetworkConnection
import ru.mivitra.registration.domain.utils.isValidLength
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.modules.verification.VerificationViewState.*
import timber.log.Timber

class VerificationViewModel(
    application: Application,
    private val authInteractor: AuthInteractor,
    val sessionInteractor: SessionInteractor,
    private val languageInteractor: LanguageSelectorInteractor,
    private val timerManager: TimerManager,
    val number: String,
    val uid: String
) : AndroidViewModel(application),
    KoinComponent {

    /**
     * Every update uses postValue, so states can be set from the timer or from io threads; several
     * posts made before the main thread runs may merge, and then only the latest is delivered.
     */
    val states by lazy { MutableLiveData<VerificationViewState>() }

    private val disposables = CompositeDisposable()

    init {
        // Runs once per ViewModel and passes the number along with the listener; each tick becomes
        // UpdateTimerState and the end becomes FinishTimerState.
        timerManager.init(
            number,
            object : TimerManager.Listener {
                override fun onTick(milliseconds: Long) {
                    Timber.d("onTick($milliseconds)")
                    states.postValue(UpdateTimerState(milliseconds))
                }

                override fun onFinish() {
                    Timber.d("onFinishTimer()")
                    states.postValue(FinishTimerState())
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")
        disposables.clear()
    }

    fun onStart() {
        timerManager.start()
    }

    fun onStop() {
        timerManager.pause()
    }

    fun onResendCodeClick() {
        Timber.d("onResendCodeClick()")
        states.postValue(ResendCodeState(number))
    }

    fun onSupportCallClick() {
        Timber.d("onSupportCallClick()")
        states.postValue(SupportCallState())
    }

    fun onWrongNumberClick() {
        Timber.d("onWrongNumberClick()")
        states.postValue(WrongNumberState())
    }

    fun verifyCode(code: String) {
        Timber.d("verifyCode()")
        // The checks short-circuit, so an invalid length posts WrongLeghtCodeState and skips the
        // network check, which means at most one error state is posted.
        if (isNotValidLengthCode(code) || isNotNetworkConnection()) {
            return
        }

        states.postValue(LoadingState())

        val selectedLang = languageInteractor.getSelectedLang(getApplication())
        val locale = selectedLang.locale
        verification(code, locale)
    }

    fun hideSnackbar() = states.postValue(HideSnackbar)

    private fun isNotNetworkConnection() =
        if (isNetworkConnection(getApplication())) {
            false
        } else {
            states.postValue(ErrorState(R.string.mr_error_network_connection))
            true
        }

    private fun isNotValidLengthCode(code: String) =
        if (code.isValidLength(getApplication())) {
            false
        } else {
            states.postValue(WrongLeghtCodeState())
            true
        }

    private fun verification(
        code: String,
        language: String
    ) {
        // Инициализируем helper для получения deviceId
        val helper = DeviceIdHelper()

        // initSession runs only after verifyCode emits, and onSuccess fires only when all steps
        // complete; a failure at any step goes straight to onError.
        helper.getDeviceId(getApplication())
            .flatMap { deviceId ->
                // На базе полученных данных, выполняем последовательную проверку кода
                // и регистрацию сессии.
                authInteractor.verifyCode(code)
                    .flatMap {
                        sessionInteractor.initSession(number, uid, deviceId, language)
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    handleError(it)
                },
                onSuccess = {
                    handleSuccess()
                }
            ).addTo(disposables)
    }

    private fun handleSuccess() {
        Timber.d("verifyCode() -> onSuccess: Unit")
        // Stopping the timer keeps tick or finish states from arriving after the verified state.
        timerManager.finish()
        states.postValue(VerifiedCodeState())
    }

    private fun handleError(throwable: Throwable) {
        Timber.d("verifyCode() -> onError: ${throwable.javaClass.simpleName}, \n${throwable.message}")

        // AuthenticationNeeded is shown as a wrong code, ServiceForbidden shows the server
        // message, which may be null, and any other throwable falls back to the generic
        // R.string.error.
        when (throwable) {
            is TorronorException.Auth.AuthenticationNeeded -> {
                states.postValue(WrongVerifiedCodeState())
            }
            is TorronorException.ServiceForbidden -> {
                states.postValue(ErrorMessageState(throwable.message))
            }
            else -> {
                when (throwable) {
                    is TorronorException -> {
                        states.postValue(ErrorState(R.string.error))
                    }
                    else -> {
                        states.postValue(ErrorState(R.string.error))
                    }
                }
            }
        }
    }
}
