/*
 * Closed set of outcomes the settings view model posts: setting saved, mode on, failure, or dialog
 * not yet shown.
 */
package ru.mivitra.feature.chat.chat.savetogallery

sealed class SaveToGallerySettingViewState {
    object SaveToGalleryEnableComplete : SaveToGallerySettingViewState()
    object SaveToGalleryIsEnable : SaveToGallerySettingViewState()
    object SaveToGallerySettingsError : SaveToGallerySettingViewState()
    object SaveToGalleryDialogIsNotShown : SaveToGallerySettingViewState()
}
