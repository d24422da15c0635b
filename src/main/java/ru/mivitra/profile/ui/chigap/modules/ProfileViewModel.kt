/*
 * Backs the profile screen. Each action calls an interactor with a success callback and an error
 * callback, and those callbacks post a ProfileViewState to one of several per-topic LiveData
 * streams. The streams are merged into mediatorStates, which is what the UI observes. Because
 * postValue is used throughout, callbacks may run on any thread. onStart loads account,
 * organization, save-to-gallery and GSM routing data. GSM routing toggles are rate-limited by an
 * unlock timestamp stored in settings, which is written and read with blocking Rx calls.
 */
package ru.mivitra.profile.ui.chigap.modules

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.api.TorronorException.BillingRequestError
import ru.mivitra.android.torronor.plib.shared.api.TorronorException.NetworkTransportError
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor
import ru.mivitra.profile.domain.core.TorronorProfileComponent
import ru.mivitra.profile.domain.interactors.AvatarInteractor
import ru.mivitra.profile.domain.interactors.LogoutInteractor
import ru.mivitra.profile.domain.interactors.UserInteractor
import ru.mivitra.profile.domain.utils.convertToUri
import ru.mivitra.profile.domain.validators.NickNameValidator
import ru.mivitra.profile.ui.chigap.R
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.ChangingSaveToGalleryState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.DataState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.ErrorMessageState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.ErrorSaveToGalleryState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.ErrorState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.GsmRoutingState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.HideSnackbar
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.LogOutState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.OrganizationState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.SetSaveToGalleryState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.UpdateAvatarState
import ru.mivitra.profile.ui.chigap.modules.ProfileViewState.UpdateNameState
import ru.mivitra.settings.general.di.SettingsFeature
import ru.mivitra.settings.modules.base.entity.SettingId
import ru.mivitra.settings.modules.base.interactors.RoutingInteractor
import ru.mivitra.shared.disposablevalue.OneTimeDisposableValue
import timber.log.Timber

internal class ProfileViewModel(
    application: Application,
    private val userInteractor: UserInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val avatarInteractor: AvatarInteractor,
    private val nickNameValidator: NickNameValidator,
    private val saveToGalleryInteractor: SaveToGalleryInteractor,
    private val routingInteractor: RoutingInteractor,
    private val componentConfig: TorronorProfileComponent.Config,
    private val phoneNumberDecorator: PhoneNumberDecorator,
    private val settingsProvider: SettingsProvider,
    config: SettingsFeature.Config,
) : AndroidViewModel(application) {

    /**
     * Settings enabled by the feature config. Save-to-gallery loading and GSM routing loading are
     * skipped unless their SettingId is listed here.
     */
    private val supportedSettingsList = config.settingsItems

    /**
     * Evaluated once, on first access, and cached for the lifetime of the view model.
     */
    private val isGsmRoutingModeEnabled: Boolean
        by lazy { supportedSettingsList.contains(SettingId.RoutingGsm) }

    /**
     * There is one stream per topic so the mediator can merge them. postValue keeps only the
     * latest pending value, so two posts made before the main thread runs deliver only the second
     * one.
     */
    private val userStates: MutableLiveData<ProfileViewState>
        by lazy { MutableLiveData() }
    private val logoutStates: MutableLiveData<ProfileViewState>
        by lazy { MutableLiveData() }
    private val avatarStates: MutableLiveData<ProfileViewState>
        by lazy { MutableLiveData() }
    private val balanceStates: MutableLiveData<ProfileViewState>
        by lazy { MutableLiveData() }
    private val organizationStates: MutableLiveData<ProfileViewState>
        by lazy { MutableLiveData() }
    private val saveToGalleryStates: MutableLiveData<ProfileViewState>
        by lazy { MutableLiveData() }
    private val hideMessageStates: MutableLiveData<ProfileViewState>
        by lazy { MutableLiveData() }

    /**
     * Besides being merged, this stream's current value is read back as the previous
     * GsmRoutingState when switching or reloading routing mode. Values that have been posted but
     * not yet dispatched are not visible to that read.
     */
    internal val gsmRoutingModeStates: MutableLiveData<ProfileViewState>
        by lazy { MutableLiveData() }

    /**
     * Forwards every value from every source unchanged. MediatorLiveData observes its sources only
     * while it has active observers.
     */
    val mediatorStates: MediatorLiveData<ProfileViewState>
        by lazy { MediatorLiveData() }

    /**
     * The lazy streams are created here on first access, so every source is registered before any
     * method can post to it.
     */
    init {
        mediatorStates.apply {
            addSource(userStates) { value = it }
            addSource(logoutStates) { value = it }
            addSource(avatarStates) { value = it }
            addSource(balanceStates) { value = it }
            addSource(organizationStates) { value = it }
            addSource(saveToGalleryStates) { value = it }
            addSource(gsmRoutingModeStates) { value = it }
            addSource(hideMessageStates) { value = it }
        }
    }

    /**
     * Only the user, logout, avatar and routing interactors are unsubscribed here.
     */
    override fun onCleared() {
        super.onCleared()
        Timber.tag(TAG).d("onCleared()")
        userInteractor.unsubscribe()
        logoutInteractor.unsubscribe()
        avatarInteractor.unsubscribe()
        routingInteractor.unsubscribe()
    }

    /**
     * The context is used only to build the GSM routing network-error text.
     */
    fun onStart(context: Context) {
        Timber.tag(TAG).d("onStart()")
        userInteractor.getAccountInfo(
            { accInfo ->
                val msisdn = accInfo.msisdn
                val uid = accInfo.uid
                // The decorated number is used for display and logging, while the raw msisdn is
                // kept alongside it in the state.
                val phone = phoneNumberDecorator.invoke(accInfo.msisdn)
                val name = accInfo.name
                val position = accInfo.position

                Timber.tag(TAG).d("getAccountInfo() -> onSuccess: msisdn:$phone name:$name")
                val state = DataState(msisdn, uid, phone, name, position)
                userStates.postValue(state)
            },
            { error ->
                Timber.tag(TAG).d("getAccountInfo() -> onError: ${error::class.java.simpleName}, \n${error.message}")
                val state = ErrorState(R.string.error)
                userStates.postValue(state)
            }
        )
        // The organization name is a fixed literal, not data from the account.
        if (componentConfig.showOrganizationInfo) {
            organizationStates.postValue(OrganizationState(company = "Valuable person"))
        }
        loadSaveToGalleryMode()
        // Routing mode is requested only when RoutingGsm is among the supported settings.
        if (isGsmRoutingModeEnabled) {
            loadGsmRoutingMode(context)
        }
    }

    /**
     * Выйти из аккаунта
     */
    fun logoutAccount() {
        Timber.tag(TAG).d("logoutAccount()")
        // On success the UI receives LogOutState. On failure, handleLogoutError chooses between
        // the exception's own message and the generic error text.
        logoutInteractor.logout(
            {
                Timber.tag(TAG).d("logout() -> onComplete: Unit")
                val state = LogOutState()
                logoutStates.postValue(state)
            },
            { error ->
                Timber.tag(TAG).d("logout() -> onError: ${error::class.java.simpleName}, \n${error.message}")
                handleLogoutError(error)
            }
        )
    }

    /**
     * Скрыть сообщение
     */
    fun hideSnackbar() {
        // HideSnackbar is a single object, and it reaches the UI through the same mediator as
        // every other state.
        val state = HideSnackbar
        hideMessageStates.postValue(state)
    }

    /**
     * Network transport errors and other TorronorExceptions show their own message. Any other
     * throwable shows the generic error string.
     */
    private fun handleLogoutError(throwable: Throwable) {
        if (throwable is NetworkTransportError) {
            val state = ErrorMessageState(throwable.message)
            logoutStates.postValue(state)
        } else if (throwable is TorronorException) {
            val state = ErrorMessageState(throwable.message)
            logoutStates.postValue(state)
        } else {
            val state = ErrorState(R.string.error)
            logoutStates.postValue(state)
        }
    }

    /**
     * Удалить аккаунт
     */
    fun removeAccount() {
        Timber.tag(TAG).d("removeAccount()")
        // Uses the same success state and error mapping as logout, so the UI reacts to account
        // removal exactly as it does to logout.
        logoutInteractor.removeAccount(
            {
                Timber.tag(TAG).d("removeAccount() -> onComplete: Unit")
                val state = LogOutState()
                logoutStates.postValue(state)
            },
            { error ->
                Timber.d("removeAccount() -> onError: ${error::class.java.simpleName}, \n${error.message}")
                handleLogoutError(error)
            }
        )
    }

    /**
     * Поменять имя
     */
    fun changeName(newName: String?) {
        Timber.tag(TAG).d("changeName()")
        // Null and "" are rejected here. A whitespace-only name still reaches the validator.
        if (newName.isNullOrEmpty()) {
            val state = ErrorState(R.string.mp_fragment_profile_message_name_empty)
            userStates.postValue(state)
            return
        }
        val validation = nickNameValidator.validate(newName)
        // Any validation error is reported with the length-limit message, with
        // NICKNAME_LENGTH_LIMIT formatted into it.
        if (validation.isError) {
            val errorMessage = getApplication<Application>().getString(
                R.string.mp_fragment_profile_message_name_limit_length,
                nickNameValidator.NICKNAME_LENGTH_LIMIT
            )
            val state = ErrorMessageState(errorMessage)
            userStates.postValue(state)
            return
        }
        userInteractor.changeName(
            newName,
            {
                Timber.tag(TAG).d("changeName() -> onSuccess: $it")
                // The displayed title comes from the interactor's result, not from newName.
                val title = it.userTitle()
                val state = UpdateNameState(title)
                userStates.postValue(state)
            },
            { error ->
                Timber.tag(TAG).d("changeName() -> onError: ${error::class.java.simpleName}, \n${error.message}")
                val state = ErrorState(R.string.error)
                userStates.postValue(state)
            }
        )
    }

    /**
     * Загрузить аватар
     */
    fun loadAvatar() {
        Timber.tag(TAG).d("loadAvatar()")
        avatarInteractor.getAvatar(
            {
                Timber.tag(TAG).d("getAvatar() -> onSuccess: $it")
                // If the returned path is null, nothing is posted. Errors are only logged. In both
                // cases the UI keeps whatever avatar it already shows.
                it.path?.let { path ->
                    val state = UpdateAvatarState(path.convertToUri())
                    avatarStates.postValue(state)
                }
            },
            { error ->
                Timber.tag(TAG).d("getAvatar() -> onError: ${error::class.java.simpleName}, \n${error.message}")
            }
        )
    }

    //region Save to Gallery

    /**
     * Изменить режим сохранения в галерею
     */
    fun onSaveToGalleryModeChange(isEnable: Boolean) {
        Timber.tag(TAG).d("onSaveToGalleryModeChange(isEnable = $isEnable)")
        saveToGalleryInteractor.setSaveToGalleryMode(
            isEnable,
            {
                Timber.tag(TAG).d("setSaveToGalleryMode() -> onSuccess")
                val state = SetSaveToGalleryState(isEnable)
                saveToGalleryStates.postValue(state)
            },
            { error ->
                Timber.tag(TAG).d(
                    "setSaveToGalleryMode() -> onError: ${error::class.java.simpleName}, \n${error.message}"
                )
                // previousState lets the UI move the switch back. For example, a failed attempt to
                // enable (isEnable = true) posts previousState = false.
                val state = ErrorSaveToGalleryState(
                    resIdText = R.string.error,
                    previousState = !isEnable
                )
                saveToGalleryStates.postValue(state)
            }
        )
    }

    /**
     * Загрузить текущий режим сохранения в галерею
     */
    private fun loadSaveToGalleryMode() {
        Timber.tag(TAG).d("loadSaveToGalleryMode()")
        // When save-to-gallery is unsupported, no state at all is posted, not even the loading
        // state.
        if (isSaveToGalleryDisable()) return
        val loadingState = ChangingSaveToGalleryState()
        saveToGalleryStates.postValue(loadingState)
        // On error only a log line is written, so the last state the UI saw remains
        // ChangingSaveToGalleryState.
        saveToGalleryInteractor.getSaveToGalleryMode(
            {
                Timber.tag(TAG).d("getSaveToGalleryMode() -> onSuccess: $it")
                val state = SetSaveToGalleryState(isEnable = it)
                saveToGalleryStates.postValue(state)
            },
            { error ->
                Timber.tag(TAG).d(
                    "getSaveToGalleryMode() -> onError: ${error::class.java.simpleName}, \n${error.message}"
                )
            }
        )
    }

    private fun isSaveToGalleryDisable(): Boolean {
        return !supportedSettingsList.contains(SettingId.SaveToGallery)
    }

    //endregion

    //region Routing mode

    fun onGsmRoutingModeChange(isEnable: Boolean, context: Context) {
        Timber.tag(TAG).d("onGsmRoutingModeChange(isEnable = $isEnable): current state=${gsmRoutingModeStates.value}")
        // With no prior routing state, it starts from enabled unknown, unlock time 0 (no lock) and
        // no error.
        val prev = gsmRoutingModeStates.value as? GsmRoutingState
            ?: GsmRoutingState(null, 0L, null)
        // Posting enabled = null tells the UI the switch is in progress. prev still holds the
        // pre-toggle value, and the callbacks below build on it.
        gsmRoutingModeStates.postValue(prev.copy(enabled = null))
        routingInteractor.setGsmRouting(
            isEnable,
            {
                Timber.tag(TAG).d("setGsmRoutingMode() -> onSuccess")
                // The lock is written on success and on failure alike. For example, an attempt at
                // 1_000_000 ms stores 1_030_000, and that stored value is read back on the next
                // line.
                updateGsmSwitchLock()
                // copy() keeps prev.lastError, so a success does not clear an earlier error value.
                gsmRoutingModeStates.postValue(prev.copy(enabled = isEnable, unlockAtMs = gsmSwitchUnlockTimestamp()))
            },
            { error ->
                Timber.tag(TAG).d(
                    "setGsmRoutingMode() -> onError: ${error::class.java.simpleName}, " +
                        error.message
                )
                updateGsmSwitchLock()
                // A BillingRequestError is passed through unchanged. Any other failure is replaced
                // with a Throwable that carries the generic network-error string.
                val errorMsg = if (error is BillingRequestError) {
                    error
                } else {
                    Throwable(context.getString(R.string.mp_fragment_network_error))
                }
                // enabled stays at prev's pre-toggle value, so the switch returns to where it was
                // before the failed change.
                gsmRoutingModeStates.postValue(prev.copy(unlockAtMs = gsmSwitchUnlockTimestamp(), lastError = OneTimeDisposableValue(errorMsg)))
            })
    }

    /**
     * Stores the current time plus 30 000 ms as a decimal string under LOCK_GSM_SWITCH_UNTIL in
     * the General scope. blockingAwait blocks the calling thread until the write finishes, and
     * onErrorComplete turns a failed write into a silent no-op.
     */
    private fun updateGsmSwitchLock() {
        settingsProvider.setSetting(
            setting = SettingItem(
                scope = SettingsScope.General,
                name = LOCK_GSM_SWITCH_UNTIL_KEY,
                value = (System.currentTimeMillis() + GSM_ROUTING_SWITCH_LOCK_TIMEOUT).toString()
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onErrorComplete()
            .blockingAwait()
    }

    /**
     * Blocks until the setting is read. A missing setting, a read error or a non-numeric value
     * such as "abc" all yield 0L, which means no lock.
     */
    private fun gsmSwitchUnlockTimestamp(): Long {
        return settingsProvider.getSettingByName(SettingsScope.General, LOCK_GSM_SWITCH_UNTIL_KEY)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { it.value.toLongOrNull() ?: 0L }
            .defaultIfEmpty(0L)
            .onErrorReturnItem(0L)
            .blockingGet()
    }

    /**
     * Re-posts the current state so a returning UI redraws it. The network is queried only while
     * enabled is still null: on first load, during a pending switch, or after an error.
     */
    private fun loadGsmRoutingMode(context: Context) {
        Timber.tag(TAG).d("loadGsmRoutingMode(): current state=${gsmRoutingModeStates.value}")
        val prev = gsmRoutingModeStates.value as? GsmRoutingState
            ?: GsmRoutingState(null, 0L, null)
        gsmRoutingModeStates.postValue(prev)
        // Once enabled is known, the previously posted state is left as is and no request is made.
        if (prev.enabled != null) return
        // Read once before the request, so both callbacks report the same unlock time.
        val unlockTimestamp = gsmSwitchUnlockTimestamp()
        // The last argument passes GET_GSM_ROUTING_RETRY_DELAY to the interactor.
        routingInteractor.getGsmRouting(
            {
                Timber.tag(TAG).d("getGsmRoutingMode() -> onSuccess: $it")
                // Builds a new state rather than copying prev, so any earlier lastError is
                // dropped.
                gsmRoutingModeStates.postValue(GsmRoutingState(it, unlockTimestamp, null))
            },
            { error ->
                Timber.tag(TAG).d(
                    "getGsmRoutingMode() -> onError: ${error::class.java.simpleName}, " +
                        error.message
                )
                val errorMsg = if (error is BillingRequestError) {
                    error
                } else {
                    Throwable(context.getString(R.string.mp_fragment_network_error))
                }
                // enabled stays null after an error, so the next onStart requests routing mode
                // again.
                gsmRoutingModeStates.postValue(GsmRoutingState(null, unlockTimestamp, OneTimeDisposableValue(errorMsg)))
            },
            GET_GSM_ROUTING_RETRY_DELAY,
        )
    }

    //endregion

    companion object {
        private const val TAG = "ProfileViewModel"
        /**
         * 10_000 ms, handed to getGsmRouting.
         */
        private const val GET_GSM_ROUTING_RETRY_DELAY: Long = 10_000L
        // Лочим переключение
        private const val GSM_ROUTING_SWITCH_LOCK_TIMEOUT: Long = 30_000L
        /**
         * Settings key for the epoch-millisecond time until which the GSM switch is locked. The
         * value written is now plus GSM_ROUTING_SWITCH_LOCK_TIMEOUT, which is 30 s.
         */
        private const val LOCK_GSM_SWITCH_UNTIL_KEY = "LOCK_GSM_SWITCH_UNTIL"
    }
}
