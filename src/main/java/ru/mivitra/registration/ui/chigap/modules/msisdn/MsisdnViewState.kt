/*
 * Lists the screen states a MsisdnViewModel posts to its states LiveData, and the view tells them
 * apart by type. Most error variants carry a string resource id. ErrorMessageState carries raw
 * text, which may be null.
 */
package ru.mivitra.registration.ui.chigap.modules.msisdn

import androidx.annotation.StringRes

interface MsisdnViewState {

    class LoadingState : MsisdnViewState
    class ErrorLoadingState(@StringRes val resIdText: Int) : MsisdnViewState
    class ErrorState(@StringRes val resIdText: Int) : MsisdnViewState
    class ErrorMessageState(val text: String?) : MsisdnViewState
    class EnterPasswordState(val number: String, val msisdn: String, val uid: String) :
        MsisdnViewState

    class VerificationState(val number: String, val msisdn: String, val uid: String) :
        MsisdnViewState

    class AgreementState : MsisdnViewState
    class AgreementChangeState(val isSelected: Boolean) : MsisdnViewState
    class ThemeScaleChangeState(val isSwitchOn: Boolean) : MsisdnViewState
    class SetAgreementOptionsVisibility(val visible: Boolean) : MsisdnViewState
    /**
     * EmptyState and HideSnackbar are singletons, so each post of them is the same instance.
     */
    object EmptyState : MsisdnViewState
    /**
     * As a data class, two OnlineState values are equal when their migration flags match.
     */
    data class OnlineState(val migration: Boolean = false) : MsisdnViewState
    object HideSnackbar : MsisdnViewState
}
