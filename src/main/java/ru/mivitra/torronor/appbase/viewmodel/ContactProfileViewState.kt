package ru.mivitra.torronor.appbase.viewmodel

import androidx.annotation.StringRes

sealed class ContactProfileViewState {
    data class ErrorState(@StringRes val resId: Int) : ContactProfileViewState()
    data class NavigateToGroupProfileScreen(val groupId: Long) : ContactProfileViewState()

    /**
     * The chat's participant is not among the app's contacts, so the Android contact editor opens.
     */
    data class NavigateToAndroidContactProfileScreen(val msisdn: String) : ContactProfileViewState()
    data class NavigateToContactProfileScreen(val contactId: Long) : ContactProfileViewState()
}
