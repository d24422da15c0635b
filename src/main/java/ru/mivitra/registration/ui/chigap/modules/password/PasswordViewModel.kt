/*
 * Drives a password screen for a fixed number and uid: each public handler checks input or
 * connectivity, posts a PasswordViewState to the shared states LiveData, and for server actions
 * starts an Rx chain on the io scheduler whose result is posted back as another state. Login
 * resolves a device id, checks the password and then opens a session, while creating a password
 * only stores it. Every subscription joins one CompositeDisposable that is cleared with the view
 * model, so late results are not posted. States go out through postValue because callbacks run on
 * background threads.
 */
package ru.mivitra.registration.ui.chigap.modules.password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.region.models.Region
import ru.mivitra.registration.domain.interactors.DeviceIdHelper
import ru.mivitra.registration.domain.interactors.PasswordAuthInteractor
import ru.mivitra.registration.domain.interactors.SessionInteractor
import ru.mivitra.registration.domain.utils.isNetworkConnection
import ru.mivitra.registration.domain.utils.isValidPassword
import ru.mivitra.registration.ui.chigap.R
import timber.log.Timber

class PasswordViewModel(
    application: Application,
    private val passwordAuthInteractor: PasswordAuthInteractor,
    private val languageInteractor: LanguageSelectorInteractor,
    private val sessionInteractor: SessionInteractor,
    private val settingProvider: SettingsProvider,
    private val number: String,
    private val uid: String,
) : AndroidViewModel(application), KoinComponent {

    /**
     * Owns every subscription started here so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    val states: MutableLiveData<PasswordViewState> by lazy { MutableLiveData<PasswordViewState>() }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")
        // Disposing here stops pending login, create or reset callbacks from posting states after
        // the screen is gone.
        disposables.clear()
    }

    fun onForgotPasswordClick() {
        Timber.d("onForgotPasswordClick()")
        states.postValue(PasswordViewState.ForgotPasswordState())
    }

    fun onCreatePasswordAndNextClick(password: String, controlPassword: String) {
        Timber.d("onSavePasswordAndNextClick()")
        // If offline, this returns before validation, so only the network error is posted; the
        // repeated check below is reached only after both password checks pass.
        if (isNotNetworkConnection()) return
        // The || chain short-circuits: an invalid password posts its state and stops, so the
        // equality check and its state are skipped and at most one validation state is posted per
        // click.
        if (isNotValidPassword(password) ||
            isNotEqualsPassword(password, controlPassword) ||
            isNotNetworkConnection()
        ) return

        // Loading is posted first and later replaced by PasswordCreatedState or an error state
        // from the async call.
        states.postValue(PasswordViewState.LoadingState())
        createPasswordAndNext(
            password,
            languageInteractor.getSelectedLang(getApplication()).locale
        )
    }

    fun onKeepThisStepClick() {
        Timber.d("onKeepThisStepClick()")
        states.postValue(PasswordViewState.KeepThisStepState())
    }

    fun verifyPassword(password: String) {
        Timber.d("verifyPassword()")
        // Blank input returns silently without posting any state, not even an error.
        if (password.isBlank()) return
        if (isNotNetworkConnection()) return

        states.postValue(PasswordViewState.LoadingState())
        login(password, languageInteractor.getSelectedLang(getApplication()).locale)
    }

    /**
     * Unlike the other actions, this posts no loading state and checks no connectivity; completion
     * and failure each map to their own reset state.
     */
    fun resetPassword() {
        passwordAuthInteractor.resetPassword()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    states.postValue(PasswordViewState.PasswordResetErrorState())
                },
                onComplete = {
                    states.postValue(PasswordViewState.PasswordResetDoneState())
                }
            )
            .addTo(disposables)
    }

    /**
     * onErrorComplete turns any failure into completion, so a failed write is neither logged nor
     * posted to the screen.
     */
    fun setSettingsItem(settingItem: SettingItem) {
        settingProvider.setSetting(settingItem)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    fun hideSnackbar() {
        states.postValue(PasswordViewState.HideSnackbar)
    }

    /**
     * Returns true and posts the network error together, so each caller can bail out in one line.
     */
    private fun isNotNetworkConnection(): Boolean {
        if (isNetworkConnection(getApplication())) return false

        states.postValue(PasswordViewState.ErrorState(R.string.mr_error_network_connection))

        return true
    }

    private fun isNotValidPassword(password: String): Boolean {
        if (password.isValidPassword()) return false

        states.postValue(PasswordViewState.WrongPasswordValidState())

        return true
    }

    private fun isNotEqualsPassword(password: String, controlPassword: String): Boolean {
        if (password == controlPassword) return false

        states.postValue(PasswordViewState.WrongPasswordEqualsState())

        return true
    }

    /**
     * The device id is fetched first because both the login call and the session init need it; the
     * session init's emitted value is ignored and only triggers the verified state.
     */
    private fun login(password: String, language: String) {
        val disposable = DeviceIdHelper()
            .getDeviceId(getApplication())
            .flatMap { deviceId ->
                passwordAuthInteractor.login(number, password, uid, deviceId)
                    .flatMap {
                        if (it) {
                            sessionInteractor.initSession(
                                number,
                                uid,
                                deviceId,
                                language
                            )
                        } else {
                            // Turning a false login into AuthenticationNeeded lets handleError
                            // post WrongPasswordResultState instead of the generic error.
                            Single.error(
                                TorronorException.Auth.AuthenticationNeeded(
                                    getApplication<Application>().getString(
                                        R.string.mr_chigap_fragment_enter_pass_wrong_password
                                    )
                                )
                            )
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    handleError(it)
                },
                onSuccess = {
                    handleVerifyPasswordSuccess()
                }
            )

        disposable.addTo(disposables)
    }

    /**
     * Only stores the password for the number; no device id or session is involved, unlike login.
     */
    private fun createPasswordAndNext(password: String, language: String) {
        val disposable = passwordAuthInteractor.setPassword(number, password)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    handleError(it)
                },
                onSuccess = {
                    handleCreatePasswordSuccess()
                }
            )

        disposable.addTo(disposables)
    }

    private fun handleVerifyPasswordSuccess() {
        Timber.d("handleVerifyPasswordSuccess() -> onSuccess: Unit")
        states.postValue(PasswordViewState.VerifiedPasswordResultState())
    }

    private fun handleCreatePasswordSuccess() {
        Timber.d("handleCreatePasswordSuccess() -> onSuccess: Unit")
        states.postValue(PasswordViewState.PasswordCreatedState())
    }

    /**
     * Shared by both flows: only AuthenticationNeeded gets a distinct state, and any other
     * throwable, TorronorException or not, posts ErrorState with the generic error string.
     */
    private fun handleError(throwable: Throwable) {
        Timber.d("verifyPassword() -> onError: ${throwable.javaClass.simpleName}, \n" +
                "${throwable.message}")

        when (throwable) {
            is TorronorException.Auth.AuthenticationNeeded ->
                states.postValue(PasswordViewState.WrongPasswordResultState())
            is TorronorException ->
                states.postValue(PasswordViewState.ErrorState(R.string.error))
            else ->
                states.postValue(PasswordViewState.ErrorState(R.string.error))
        }
    }

    /**
     * Prepends the region's country code as text, e.g. country code 7 and number "12345" give
     * "712345".
     */
    private fun getMsisdn(number: String, region: Region): String {
        return region.countryCode.toString() + number
    }

}
