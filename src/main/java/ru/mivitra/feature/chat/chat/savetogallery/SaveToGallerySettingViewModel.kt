/*
 * Exposes the save-to-gallery setting to the chat screen: each call goes to one of two
 * interactors, and their callbacks turn the outcome into a SaveToGallerySettingViewState posted on
 * observable. getSaveToGallerySettings reads the mode first and checks the dialog flag only when
 * the mode is off, so observers learn that saving is on, that the dialog is still unshown, or that
 * an error occurred.
 */
package ru.mivitra.feature.chat.chat.savetogallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryDialogInteractor
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor

class SaveToGallerySettingViewModel(
    private val saveToGalleryInteractor: SaveToGalleryInteractor,
    private val saveToGalleryDialogInteractor: SaveToGalleryDialogInteractor
) : ViewModel() {

    val observable: MutableLiveData<SaveToGallerySettingViewState> by lazy {
        MutableLiveData<SaveToGallerySettingViewState>()
    }

    fun saveToGalleryMode(isEnable: Boolean) {
        saveToGalleryInteractor.setSaveToGalleryMode(isEnable, {
            observable.value = SaveToGallerySettingViewState.SaveToGalleryEnableComplete
        }, { exception ->
            observable.value = SaveToGallerySettingViewState.SaveToGallerySettingsError
        })
    }

    fun saveToGalleryDialogShown(isEnable: Boolean) {
        saveToGalleryDialogInteractor.setSaveToGalleryDialogShown(isEnable)
    }

    fun getSaveToGallerySettings() {
        saveToGalleryInteractor.getSaveToGalleryMode(
            { modeIsEnable ->
                if (modeIsEnable) {
                    observable.value = SaveToGallerySettingViewState.SaveToGalleryIsEnable
                    // An enabled mode also marks the dialog as shown, so a later check with the
                    // mode off finds it shown and posts nothing.
                    saveToGalleryDialogShown(true)
                } else {
                    saveToGalleryDialogInteractor.getSaveToGalleryDialogShown { isShown ->
                        if (!isShown) {
                            // If the dialog was already shown, nothing is posted and observers
                            // keep their last state.
                            observable.value =
                                SaveToGallerySettingViewState.SaveToGalleryDialogIsNotShown
                        }
                    }
                }
            },
            { error ->
                observable.value = SaveToGallerySettingViewState.SaveToGallerySettingsError
            })
    }
}
