/*
 * Drives the phone-number registration screen and a font-size switch, reporting every outcome by
 * posting MsisdnViewState values to states. registerMsisdn validates the number length, the
 * agreement and the network, then stores number and the country-code-prefixed msisdn and starts
 * login. login gets the device id and authenticates. When migrating, it also initialises a session
 * and removes the legacy "phoneno" key. Auth failures become password, verification or error
 * states. All subscriptions go into one CompositeDisposable that onCleared clears.
 */
package ru.mivitra.registration.ui.chigap.modules.msisdn

import android.app.Application
import android.content.SharedPreferences

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeoutException

import org.koin.core.component.KoinComponent

import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.region.models.Region
import ru.mivitra.registration.domain.data.session.SessionUidGenerator
import ru.mivitra.registration.domain.interactors.AuthInteractor
import ru.mivitra.registration.domain.interactors.DeviceIdHelper
import ru.mivitra.registration.domain.interactors.PasswordAuthInteractor
import ru.mivitra.registration.domain.interactors.SessionInteractor
import ru.mivitra.registration.domain.utils.isNetworkConnection
import ru.mivitra.registration.domain.utils.isValidLength
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.di.config.RegistrationComponent
import ru.mivitra.settings.modules.font.entity.SettingFontEntity

import timber.log.Timber

class DefaultMsisdnViewModel(
    application: Application,
    private val authInteractor: AuthInteractor,
    private val passwordAuthInteractor: PasswordAuthInteractor,
    private val sessionInteractor: SessionInteractor,
    private val languageInteractor: LanguageSelectorInteractor,
    private val uidGenerator: SessionUidGenerator,
    private val config: RegistrationComponent.Config,
    private val settingProvider: SettingsProvider
) : MsisdnViewModel(application), KoinComponent {

    companion object {
        private const val TAG = "REG_MSISDN_VM"
    }

    /**
     * Holds the font-setting and login subscriptions so onCleared can dispose them and stop
     * callbacks from posting after the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * msisdn and number are assigned only by registerMsisdn after all checks pass. login and its
     * callbacks read them, so reaching login without that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var msisdn: String
    private lateinit var number: String

    override fun onCleared() {
        super.onCleared()
        Timber.tag(TAG).d("onCleared()")
        // clear disposes every pending subscription but leaves the container usable.
        disposables.clear()
    }

    override fun onStart() {
        setupInitialViewStates()
    }

    override fun onAgreementClick() {
        Timber.tag(TAG).d("onAgreementClick()")
        states.postValue(MsisdnViewState.AgreementState())
    }

    override fun onAgreementChangeState(isSelected: Boolean) {
        Timber.tag(TAG).d("onAgreementChangeState($isSelected)")
        states.postValue(MsisdnViewState.AgreementChangeState(isSelected))
    }

    /**
     * Unlike onThemeScaleSetState, this posts ThemeScaleChangeState once the setting is saved. A
     * failed save is only logged and posts nothing.
     */
    override fun onThemeScaleChangeState(isSwitchOn: Boolean) {
        Timber.tag(TAG).d("onThemeScaleChangeState($isSwitchOn)")
        settingProvider.setSetting(
            if (isSwitchOn) {
                SettingFontEntity.LARGE_FONT
            } else {
                SettingFontEntity.NORMAL_FONT
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.tag(TAG).d("onThemeScaleChangeState($isSwitchOn) onError($it)")
                },
                onComplete = {
                    Timber.tag(TAG).e("onThemeScaleChangeState($isSwitchOn) onComplete()")
                    states.postValue(MsisdnViewState.ThemeScaleChangeState(isSwitchOn))
                }
            )
            .addTo(disposables)
    }

    /**
     * Saves the same font setting as onThemeScaleChangeState but never posts a state, so the view
     * is not told about the change.
     */
    override fun onThemeScaleSetState(isSwitchOn: Boolean) {
        Timber.tag(TAG).d("onThemeScaleSetState($isSwitchOn)")
        settingProvider.setSetting(
            if (isSwitchOn) {
                SettingFontEntity.LARGE_FONT
            } else {
                SettingFontEntity.NORMAL_FONT
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.tag(TAG).d("onThemeScaleSetState($isSwitchOn) onError($it)")
                },
                onComplete = {
                    Timber.tag(TAG).e("onThemeScaleSetState($isSwitchOn) onComplete()")
                }
            )
            .addTo(disposables)
    }

    override fun registerMsisdn(
        number: String,
        region: Region,
        agree: Boolean,
        migration: Boolean,
        legacyPreferences: SharedPreferences?
    ) {
        Timber.tag(TAG).d("registerMsisdn($number, $region, $agree)")
        // The checks run in order and the first one that fails posts its own error and stops. For
        // example, a too-short number with the agreement unticked reports only the length error,
        // and the network is not checked.
        when {
            isNotValidLengthMsisdn(number, region) -> return
            isNotConfirmedAgreement(agree) -> return
            isNotNetworkConnection() -> return
            else -> {
                // Both fields are stored before login, because login and its error callback build
                // states from them.
                this.number = number
                msisdn = getMsisdn(number, region)
                states.postValue(MsisdnViewState.LoadingState())
                login(migration, legacyPreferences)
            }
        }
    }

    override fun setEmptyState() {
        states.postValue(MsisdnViewState.EmptyState)
    }

    override fun hideSnackbar() {
        states.postValue(MsisdnViewState.HideSnackbar)
    }

    private fun setupInitialViewStates() {
        states.postValue(
            MsisdnViewState.SetAgreementOptionsVisibility(
                visible = !config.hideAndDisablePublicLicense
            )
        )

        // With the license option hidden, the agreement is reported as already selected.
        // isNotConfirmedAgreement also skips its check in this configuration, so registration is
        // never blocked on it.
        if (config.hideAndDisablePublicLicense) {
            states.postValue(MsisdnViewState.AgreementChangeState(isSelected = true))
        }
    }

    private fun isNotNetworkConnection(): Boolean {

        return if (!isNetworkConnection(getApplication())) {
            val messageId = R.string.mr_error_network_connection
            states.postValue(MsisdnViewState.ErrorState(messageId))

            true
        } else {
            false
        }
    }

    private fun isNotValidLengthMsisdn(number: String, region: Region): Boolean {

        return if (!number.isValidLength(region)) {
            val message = getApplication<Application>().getString(
                R.string.mr_chigap_fragment_msisdn_length_error,
                region.limitNumberLength
            )
            states.postValue(MsisdnViewState.ErrorMessageState(message))

            true
        } else {
            false
        }
    }

    private fun isNotConfirmedAgreement(isUserAgreementConfirmed: Boolean): Boolean {

        // The agreement blocks registration only when the option is shown and unticked. With
        // hideAndDisablePublicLicense true this always returns false.
        return if (!config.hideAndDisablePublicLicense && !isUserAgreementConfirmed) {
            val messageId =
                R.string.mr_chigap_fragment_msisdn_user_agreement_not_accepted
            states.postValue(MsisdnViewState.ErrorState(messageId))

            true
        } else {
            false
        }
    }

    private fun getMsisdn(
        number: String,
        region: Region
    ): String {

        // Plain concatenation. Country code 7 and number "9001234567" give "79001234567", with no
        // plus sign or separator.
        return region.countryCode.toString() + number
    }

    private fun login(
        migration: Boolean,
        legacyPreferences: SharedPreferences?
    ) {
        // The uid is derived from msisdn, and the same value is passed to login, to session init
        // and to the password and verification states.
        val uid = uidGenerator.generateDebug(msisdn)
        Timber.tag(TAG).d("login() -> uid $uid")
        // The steps run in sequence: device id, then login, then, only when migrating, session
        // init followed by removal of the legacy key. An error at any step skips the rest and goes
        // to onError.
        val deviceIdDisposable = DeviceIdHelper().getDeviceId(getApplication())
            .flatMapCompletable { deviceId ->
                Timber.tag(TAG).d("login() -> got deviceId $deviceId")

                authInteractor.login(msisdn, uid, deviceId, migration).andThen(
                    Completable.defer {
                        val context = getApplication<Application>()
                        val locale = languageInteractor.getSelectedLang(context).locale
                        if (migration) {
                            sessionInteractor.initSession(
                                msisdn,
                                uid,
                                deviceId,
                                locale
                            ).ignoreElement()
                                .andThen(
                                    Completable.fromAction {
                                        // commit writes synchronously, which is acceptable here
                                        // because the chain runs on the io scheduler. A null
                                        // legacyPreferences simply skips the write.
                                        legacyPreferences?.edit()?.remove("phoneno")?.commit()
                                    }
                                )
                        } else {
                            Completable.complete()
                        }
                    }
                )
            }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribeBy(
                onError = { error ->
                    Timber.tag(TAG)
                        .d(
                            "login() -> onError: " +
                                    "${error::class.java.simpleName}, " +
                                    "\n${error.message}"
                        )

                    if (error is TorronorException.Auth.AuthenticationNeeded) {
                        // The legacy key is removed on this path whether or not migration was
                        // requested, and apply writes it asynchronously.
                        legacyPreferences?.edit()?.remove("phoneno")?.apply()
                        // Password takes precedence when both methods are supported, Kodik leads
                        // to the verification screen, and any other set falls back to the msisdn
                        // error.
                        error.supportedMethods.also { supportedMethods ->
                            if (supportedMethods.contains(AuthMethod.Supported.Password)) {
                                states.postValue(
                                    MsisdnViewState.EnterPasswordState(number, msisdn, uid)
                                )
                            } else if (supportedMethods.contains(AuthMethod.Supported.Kodik)) {
                                states.postValue(
                                    MsisdnViewState.VerificationState(number, msisdn, uid)
                                )
                            } else {
                                val messageId = R.string.mr_chigap_fragment_msisdn_error
                                states.postValue(MsisdnViewState.ErrorState(messageId))
                            }
                        }
                        // Returning here keeps the general error mapping below from also posting
                        // an error state.
                        return@subscribeBy
                    }

                    when (error) {
                        is TorronorException.ServiceForbidden ->
                            states.postValue(MsisdnViewState.ErrorMessageState(error.message))
                        is TorronorException -> {
                            val messageId = R.string.error
                            states.postValue(MsisdnViewState.ErrorState(messageId))
                        }
                        is TimeoutException -> {
                            val messageId = R.string.mr_chigap_fragment_msisdn_error
                            states.postValue(MsisdnViewState.ErrorState(messageId))
                        }
                        else -> {
                            val messageId = R.string.error
                            states.postValue(MsisdnViewState.ErrorState(messageId))
                        }
                    }
                },

                onComplete = {
                    Timber.tag(TAG)
                        .d("login(migration=$migration) -> onComplete: Unit")

                    if (migration) {
                        // The flag tells the view whether the migration path, including session
                        // init, was taken.
                        states.postValue(MsisdnViewState.OnlineState(true))
                    } else {
                        states.postValue(MsisdnViewState.OnlineState(false))
                    }
                }
            )
        // Registering the login subscription lets onCleared cancel a login still in flight.
        disposables.add(deviceIdDisposable)
    }
}
