/*
 * Connects the font settings screen to SettingFontInteractor and publishes results as
 * FontViewState values in states. Loading reports whether the large size item is present, and
 * toggling writes the chosen size and reports success or the error message. Interactor callbacks
 * arrive on an io thread, hence postValue instead of setValue.
 */
package ru.mivitra.settings.modules.font.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.settings.modules.font.entity.SettingFontEntity
import ru.mivitra.settings.modules.font.interactors.SettingFontInteractor
import timber.log.Timber

internal class FontViewModel(application: Application, private val fontInteractor: SettingFontInteractor) : AndroidViewModel(application) {

    val states by lazy { MutableLiveData<FontViewState>() }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")
        // Drops pending interactor callbacks so none post after the view model is cleared.
        fontInteractor.unsubscribe()
    }

    fun onLoadStatesFontModes() {
        Timber.d("onLoadStatesFontModes()")
        fontInteractor.getStatesFontModes(
            onSuccessAction = { list ->
                Timber.d("getStatesFontModes() -> onSuccess: $list")
                val isLargeFont = list.contains(SettingFontEntity.LARGE_FONT)
                states.postValue(FontViewState.SetFontModesState(isLargeFont = isLargeFont))
            },
            onErrorAction = { error ->
                Timber.d("getStatesFontModes() -> onError: ${error.javaClass.simpleName}, \n${error.message}")
            }
        )
    }

    fun onLargeFontOnOffModeChange(isEnable: Boolean) {
        Timber.d("onLargeFontOnOffModeChange($isEnable)")
        fontInteractor.changeLargeFontOnOffMode(isEnable,
            onCompleteAction = {
                Timber.d("changeLargeFontOnOffMode() -> onSuccess: Unit")
                states.postValue(FontViewState.LargeFontModeChangedState(isEnabled = isEnable))
            },
            onErrorAction = { error ->
                Timber.d("changeLargeFontOnOffMode() -> onError: ${error.javaClass.simpleName}, \n${error.message}")
                states.postValue(FontViewState.ErrorMessageState(text = error.message))
            }
        )
    }
}
