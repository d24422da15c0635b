/*
 * Connects the loading settings screen to SettingLoadingInteractor. Each public method logs the
 * call, hands the interactor success and error callbacks, and turns the outcome into a
 * LoadingViewState posted to the one shared states LiveData that the screen observes.
 * onLoadStatesLoadingModes reads the stored modes, and the four change methods each write one mode
 * or all modes at once. When the ViewModel is cleared, onCleared calls unsubscribe on the
 * interactor.
 */
package ru.mivitra.settings.modules.loading.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.component.domain.interactor.settings.entities.SettingLoadingEntity
import ru.mivitra.component.domain.interactor.settings.interactors.SettingLoadingInteractor
import timber.log.Timber

class LoadingViewModel(
        application: Application,
        private val loadingInteractor: SettingLoadingInteractor
) : AndroidViewModel(application) {

    /**
     * Created on first access. postValue lets the interactor callbacks post from any thread. If
     * several values are posted before the main thread runs, observers get only the last one.
     */
    val states: MutableLiveData<LoadingViewState> by lazy { MutableLiveData<LoadingViewState>() }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")
        loadingInteractor.unsubscribe()
    }

    /**
     * ALL_ENABLED takes precedence: when it is present, only all = true is set and the other flags
     * keep their false defaults. Otherwise each flag mirrors its entry, so [MOBILE_ENABLED,
     * WIFI_ENABLED] gives mobile=true, wifi=true, roaming=false, all=false. On error the failure
     * is only logged and nothing is posted, so the screen keeps its previous state.
     */
    fun onLoadStatesLoadingModes() {
        Timber.d("onLoadStatesLoadingModes()")
        loadingInteractor.getStatesLoadingModes(
                onSuccessAction = { list: List<SettingItem> ->
                    Timber.d("getStatesLoadingModes() -> onSuccess: $list")
                    if (list.contains(SettingLoadingEntity.ALL_ENABLED)) {
                        states.postValue(LoadingViewState.SetLoadingModesState(all = true))
                    } else {
                        val mobileIsEnable = list.contains(SettingLoadingEntity.MOBILE_ENABLED)
                        val wifiIsEnable = list.contains(SettingLoadingEntity.WIFI_ENABLED)
                        val roamingIsEnable = list.contains(SettingLoadingEntity.ROAMING_ENABLED)
                        states.postValue(LoadingViewState.SetLoadingModesState(mobileIsEnable, wifiIsEnable, roamingIsEnable))
                    }
                },
                onErrorAction = { throwable ->
                    Timber.d("getStatesLoadingModes() -> onError: ${throwable.javaClass.simpleName}, \n${throwable.message}")
                }
        )
    }

    /**
     * On success the posted state carries only the requested value, not which mode changed, so the
     * observer has to know which toggle it is for. On failure the message posted may be null.
     */
    fun onMobileModeChange(isEnable: Boolean) {
        Timber.d("onMobileModeChange($isEnable)")
        loadingInteractor.changeMobileLoadingMode(
                isEnable,
                onCompleteAction = {
                    Timber.d("changeMobileLoadingMode() -> onSuccess: Unit")
                    states.postValue(LoadingViewState.LoadingModeChangedState(isEnable))
                },
                onErrorAction = { throwable ->
                    Timber.d("changeMobileLoadingMode() -> onError: ${throwable.javaClass.simpleName}, \n${throwable.message}")
                    states.postValue(LoadingViewState.ErrorMessageState(throwable.message))
                })
    }

    /**
     * Uses the same callback pattern as onMobileModeChange, applied to the Wi-Fi mode.
     */
    fun onWifiModeChange(isEnable: Boolean) {
        Timber.d("onWifiModeChange($isEnable)")
        loadingInteractor.changeWifiLoadingMode(
                isEnable,
                onCompleteAction = {
                    Timber.d("onWifiModeChange() -> onSuccess: Unit")
                    states.postValue(LoadingViewState.LoadingModeChangedState(isEnable))
                },
                onErrorAction = { throwable ->
                    Timber.d("onWifiModeChange() -> onError: ${throwable.javaClass.simpleName}, \n${throwable.message}")
                    states.postValue(LoadingViewState.ErrorMessageState(throwable.message))
                })
    }

    /**
     * Uses the same callback pattern as onMobileModeChange, applied to the roaming mode.
     */
    fun onRoamingModeChange(isEnable: Boolean) {
        Timber.d("onRoamingModeChange($isEnable)")
        loadingInteractor.changeRoamingLoadingMode(
                isEnable,
                onCompleteAction = {
                    Timber.d("onRoamingModeChange() -> onSuccess: Unit")
                    states.postValue(LoadingViewState.LoadingModeChangedState(isEnable))
                },
                onErrorAction = { throwable ->
                    Timber.d("onRoamingModeChange() -> onError: ${throwable.javaClass.simpleName}, \n${throwable.message}")
                    states.postValue(LoadingViewState.ErrorMessageState(throwable.message))
                })
    }

    /**
     * Posts AllLoadingModeChangedState instead of LoadingModeChangedState, so the screen can tell
     * a change to all modes apart from a change to a single mode.
     */
    fun onAllModeChange(isEnable: Boolean) {
        Timber.d("onAllModeChange($isEnable)")
        loadingInteractor.changeAllLoadingMode(
                isEnable,
                onCompleteAction = {
                    Timber.d("changeAllLoadingMode() -> onSuccess: Unit")
                    states.postValue(LoadingViewState.AllLoadingModeChangedState(isEnable))
                },
                onErrorAction = { throwable ->
                    Timber.d("changeAllLoadingMode() -> onError: ${throwable.javaClass.simpleName}, \n${throwable.message}")
                    states.postValue(LoadingViewState.ErrorMessageState(throwable.message))
                }
        )
    }
}
