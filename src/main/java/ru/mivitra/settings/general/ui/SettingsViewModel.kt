/*
 * Drives a settings screen by publishing the app version and the state of three switches: GSM
 * routing, chat-bot attachments and save-to-gallery. Each area posts into its own private
 * MutableLiveData, and init forwards all four into the single public MediatorLiveData, so
 * observers get one stream in which the latest value from any area wins. Every read or write first
 * posts a "changing" state, then a set state on success or an error state carrying R.string.error
 * and the switch value to show. onStart triggers the reads, and the on...Change methods trigger
 * the writes.
 */
package ru.mivitra.settings.general.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor
import ru.mivitra.settings.general.R
import ru.mivitra.settings.general.di.SettingsFeature
import ru.mivitra.settings.modules.base.entity.SettingId
import ru.mivitra.settings.modules.base.interactors.ChatBotInteractor
import ru.mivitra.settings.modules.base.interactors.RoutingInteractor

import timber.log.Timber

/**
 * versionName is published unchanged. config.settingsItems decides which switches onStart reads.
 */
internal class SettingsViewModel(
    application: Application,
    private val routingInteractor: RoutingInteractor,
    private val chatBotInteractor: ChatBotInteractor,
    private val saveToGalleryInteractor: SaveToGalleryInteractor,
    private val versionName: String,
    config: SettingsFeature.Config
) : AndroidViewModel(application) {

    /**
     * Медиатор для информации
     */
    val mediatorStates: MediatorLiveData<SettingsViewState> by lazy {
        // The lazy delegates are still created during construction, because init calls addSource
        // on all of them.
        MediatorLiveData<SettingsViewState>()
    }
    private val versionAppStates: MutableLiveData<SettingsViewState> by lazy {
        MutableLiveData<SettingsViewState>()
    }
    private val routingStates: MutableLiveData<SettingsViewState> by lazy {
        MutableLiveData<SettingsViewState>()
    }
    private val chatBotStates: MutableLiveData<SettingsViewState> by lazy {
        MutableLiveData<SettingsViewState>()
    }
    private val saveToGalleryStates: MutableLiveData<SettingsViewState> by lazy {
        MutableLiveData<SettingsViewState>()
    }

    /**
     * Each forwarder copies a source value into the mediator as it is. MediatorLiveData only
     * listens to its sources while it has an active observer, so values posted earlier reach the
     * screen once it starts observing.
     */
    init {
        mediatorStates.addSource(versionAppStates) {
            mediatorStates.value = it
        }
        mediatorStates.addSource(routingStates) {
            mediatorStates.value = it
        }
        mediatorStates.addSource(chatBotStates) {
            mediatorStates.value = it
        }
        mediatorStates.addSource(saveToGalleryStates) {
            mediatorStates.value = it
        }
    }

    /**
     * This is assigned after the init block runs, so init must not read it. Only the load methods
     * use it, through the is...Disable checks.
     */
    private val supportedSettingsList = config.settingsItems

    /**
     * Only the routing and chat-bot interactors are unsubscribed here.
     */
    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")

        routingInteractor.unsubscribe()
        chatBotInteractor.unsubscribe()
    }

    /**
     * Each call is independent and only posts values. A switch missing from the config gets no
     * state at all, so its LiveData keeps whatever value it had before.
     */
    fun onStart() {
        Timber.d("onStart()")
        loadVersionApp()
        loadGsmRoutingMode()
        loadChatBotAttachmentMode()
        loadSaveToGalleryMode()
    }

    fun onGsmRoutingModeChange(
        isEnable: Boolean
    ) {
        Timber.d("onGsmRoutingModeChange()")
        // postValue keeps only the newest pending value per LiveData. If the interactor answers
        // before the main thread runs, the changing state may never be seen.
        routingStates.postValue(SettingsViewState.ChangingGsmRoutingState())
        // The error state carries !isEnable, so the screen shows the switch reverted. For example,
        // a failed attempt to enable posts false.
        routingInteractor.setGsmRouting(
            isEnable = isEnable,
            onSuccessAction = {
                Timber.d("setGsmRouting() -> onSuccess: Unit")
                routingStates.postValue(SettingsViewState.SetGsmRoutingState(isEnable))
            },
            onErrorAction = {
                Timber.d("getGsmRouting() -> onError: ${it::class.java.simpleName}, \n${it.message}")
                routingStates.postValue(
                    SettingsViewState.ErrorChangeGsmRoutingState(
                    R.string.error, !isEnable
                ))
            }
        )
    }

    /**
     * This follows the same changing, then set or reverted-error sequence as the GSM routing
     * change. It is not gated by the config list.
     */
    fun onChatBotAttachmentModeChange(isEnable: Boolean) {
        Timber.d("onChatBotAttachmentModeChange(isEnable = $isEnable)")
        chatBotStates.postValue(SettingsViewState.ChangingChatBotAttachmentState())
        chatBotInteractor.setChatBotAttachmentState(
            isEnable = isEnable,
            onSuccessAction = {
                Timber.d("setChatBotAttachmentState() -> onSuccess: $it")
                chatBotStates.postValue(SettingsViewState.SetChatBotAttachmentState(isEnable))
            },
            onErrorAction = {
                Timber.d("setChatBotAttachmentState() -> onError: ${it::class.java.simpleName}, \n${it.message}")
                chatBotStates.postValue(
                    SettingsViewState.ErrorChatBotAttachmentState(
                        R.string.error, !isEnable
                    )
                )
            }
        )
    }

    /**
     * This uses the same sequence with the save-to-gallery interactor, whose callbacks are named
     * onSuccess and onError.
     */
    fun onSaveToGalleryModeChange(isEnable: Boolean) {
        Timber.d("onSaveToGalleryModeChange(isEnable = $isEnable)")
        saveToGalleryStates.postValue(SettingsViewState.ChangingSaveToGalleryState())
        saveToGalleryInteractor.setSaveToGalleryMode(
            isEnable = isEnable,
            onSuccess = {
                Timber.d("setSaveToGalleryMode() -> onSuccess")
                saveToGalleryStates.postValue(SettingsViewState.SetSaveToGalleryState(isEnable))
            },
            onError = {
                Timber.d("setSaveToGalleryMode() -> onError: ${it::class.java.simpleName}, \n${it.message}")
                saveToGalleryStates.postValue(
                    SettingsViewState.ErrorSaveToGalleryState(
                        R.string.error, !isEnable
                    )
                )
            }
        )
    }

    /**
     * The version is posted on every onStart without any config check.
     */
    private fun loadVersionApp() {
        versionAppStates.postValue(SettingsViewState.VersionState(versionName))
    }

    private fun loadGsmRoutingMode() {
        Timber.d("loadGsmRoutingMode()")
        // When routing is not in the config, the method returns before posting anything, so no
        // changing state is shown and the interactor is not queried.
        if (isGsmRoutingDisable()) return

        routingStates.postValue(SettingsViewState.ChangingGsmRoutingState())
        // A failed read posts an error state with the switch off.
        routingInteractor.getGsmRouting(
            onSuccessAction = {
                Timber.d("getGsmRouting() -> onSuccess: $it")
                routingStates.postValue(SettingsViewState.SetGsmRoutingState(it))
            },
            onErrorAction = {
                Timber.d("getGsmRouting() -> onError: ${it::class.java.simpleName}, \n${it.message}")
                routingStates.postValue(
                    SettingsViewState.ErrorChangeGsmRoutingState(
                        R.string.error, false
                    )
                )
            }
        )
    }

    /**
     * This returns true when SettingId.RoutingGsm is absent, so an empty settings list disables
     * all three switch reads.
     */
    private fun isGsmRoutingDisable(): Boolean {
        return !supportedSettingsList.contains(SettingId.RoutingGsm)
    }

    private fun loadChatBotAttachmentMode() {
        Timber.d("loadChatBotAttachmentMode()")
        if (isChatBotAttachmentDisable()) return

        chatBotStates.postValue(SettingsViewState.ChangingChatBotAttachmentState())
        // On success, the value read from the interactor is passed straight into the set state.
        chatBotInteractor.getChatBotAttachmentState(
            onSuccessAction = {
                Timber.d("getChatBotAttachmentState() -> onSuccess: $it")
                chatBotStates.postValue(SettingsViewState.SetChatBotAttachmentState(it))
            },
            onErrorAction = {
                Timber.d("getChatBotAttachmentState() -> onError: ${it::class.java.simpleName}, \n${it.message}")
                chatBotStates.postValue(
                    SettingsViewState.ErrorChatBotAttachmentState(
                        R.string.error, false
                    )
                )
            }
        )
    }

    /**
     * This returns true when SettingId.AttachmentChatBot is absent from config.settingsItems.
     */
    private fun isChatBotAttachmentDisable(): Boolean {
        return !supportedSettingsList.contains(SettingId.AttachmentChatBot)
    }

    private fun loadSaveToGalleryMode() {
        Timber.d("loadSaveToGalleryMode()")
        if (isSaveToGalleryDisable()) return

        saveToGalleryStates.postValue(SettingsViewState.ChangingSaveToGalleryState())
        // As with the other reads, a failure posts false as the switch value.
        saveToGalleryInteractor.getSaveToGalleryMode(
            onSuccess = {
                Timber.d("getSaveToGalleryMode() -> onSuccess: $it")
                saveToGalleryStates.postValue(SettingsViewState.SetSaveToGalleryState(it))
            },
            onError = {
                Timber.d("getSaveToGalleryMode() -> onError: ${it::class.java.simpleName}, \n${it.message}")
                saveToGalleryStates.postValue(
                    SettingsViewState.ErrorSaveToGalleryState(
                        R.string.error, false
                    )
                )
            }
        )
    }

    /**
     * This returns true when SettingId.SaveToGallery is absent from config.settingsItems.
     */
    private fun isSaveToGalleryDisable(): Boolean {
        return !supportedSettingsList.contains(SettingId.SaveToGallery)
    }
}
