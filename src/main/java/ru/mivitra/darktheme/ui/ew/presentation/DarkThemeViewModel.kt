/*
 * Exposes dark-theme settings to a screen as LiveData view states backed by a settings interactor.
 * Loading reads the stored modes and posts one combined state. Each toggle writes through the
 * interactor and posts either a changed state or an error message. Results arrive through success
 * and error callbacks and are posted with postValue, so they can be delivered from any thread.
 * Clearing the view model unsubscribes the interactor.
 */
package ru.mivitra.darktheme.ui.ew.presentation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import ru.mivitra.darktheme.domain.SettingDarkThemeInteractor
import ru.mivitra.darktheme.domain.entity.SettingDarkThemeEntity

import timber.log.Timber

class DarkThemeViewModel(
    application: Application,
    private val darkThemeInteractor: SettingDarkThemeInteractor
) : AndroidViewModel(application) {

    /**
     * Created lazily on first access; every interactor result is posted here.
     */
    val states by lazy { MutableLiveData<DarkThemeViewState>() }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")
        darkThemeInteractor.unsubscribe()
    }

    fun onLoadStatesDarkThemeModes() {
        Timber.d("onLoadStatesDarkThemeModes()")
        // Maps the stored set of modes to two flags. For example, an empty result gives on/off
        // false and auto true. A failure is only logged and posts no state.
        darkThemeInteractor.getStatesDarkThemeModes(
            onSuccess = {
                Timber.d("getStatesDarkThemeModes() -> onSuccess: ${it}")
                states.postValue(
                        DarkThemeViewState.SetDarkThemeModesState(
                            darkThemeOnOff = SettingDarkThemeEntity.DARKTHEME_ENABLED in it,
                            // No stored settings means the auto mode is on
                            darkThemeAuto = it.isEmpty() || SettingDarkThemeEntity.AUTO_DARKTHEME_ENABLED in it
                        )
                    )
            },
            onError = {
               Timber.d("getStatesDarkThemeModes() -> onError: ${it.javaClass.simpleName}, \n${it.message}")
            }
        )
    }

    fun onDarkThemeOnOffModeChange(isEnable: Boolean) {
        Timber.d("onDarkThemeOnOffModeChange($isEnable)")
        // On success, posts the requested value back, not a value read again from storage.
        darkThemeInteractor.changeDarkThemeOnOffMode(
            isEnable = isEnable,
            onSuccess = {
                Timber.d("changeDarkThemeOnOffMode() -> onSuccess: Unit")
                states.postValue(DarkThemeViewState.DarkThemeModeChangedState(isEnabled = isEnable))
            },
            onError = {
                Timber.d("changeDarkThemeOnOffMode() -> onError: ${it.javaClass.simpleName}, \n${it.message}")
                states.postValue(DarkThemeViewState.ErrorMessageState(text = it.message))
            }
        )
    }

    fun onDarkThemeAutoModeChange(isEnable: Boolean) {
        Timber.d("onDarkThemeAutoModeChange($isEnable)")
        // Posts the same changed-state type as the on/off toggle, so observers cannot tell which
        // mode changed from the state alone.
        darkThemeInteractor.changeDarkThemeAutoMode(
            isEnable = isEnable,
            onSuccess = {
                Timber.d("onDarkThemeAutoModeChange() -> onSuccess: Unit")
                states.postValue(DarkThemeViewState.DarkThemeModeChangedState(isEnabled = isEnable))
            },
            onError = {
                Timber.d("onDarkThemeAutoModeChange() -> onError: ${it.javaClass.simpleName}, \n${it.message}")
                states.postValue(DarkThemeViewState.ErrorMessageState(text = it.message))
            }
        )
    }
}
