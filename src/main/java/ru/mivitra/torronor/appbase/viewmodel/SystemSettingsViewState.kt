package ru.mivitra.torronor.appbase.viewmodel

import android.content.Intent

sealed class SystemSettingsViewState {
    /**
     * The intent opens the app's system settings screen; showCancelableDialog is true on the
     * first-start request, whose dialog offers "do not ask again".
     */
    data class NeedRedirectToAppSettingsScreenState(
        val intent: Intent,
        val showCancelableDialog: Boolean
    ) : SystemSettingsViewState()
}
