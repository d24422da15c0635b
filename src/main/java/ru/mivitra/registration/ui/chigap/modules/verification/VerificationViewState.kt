/*
 * Lists every state the verification screen can render, each one posted by VerificationViewModel.
 * Because the interface is sealed, a when over these states can be exhaustive.
 */
package ru.mivitra.registration.ui.chigap.modules.verification

sealed interface VerificationViewState {
    class UpdateTimerState(
        val milliseconds: Long
    ) : VerificationViewState
    class FinishTimerState : VerificationViewState

    class ResendCodeState(val msisdn: String) : VerificationViewState
    class SupportCallState : VerificationViewState
    class WrongNumberState : VerificationViewState

    class WrongLeghtCodeState : VerificationViewState
    class ErrorState(val resIdText: Int) : VerificationViewState
    /**
     * The text is nullable because it is filled from the Throwable message.
     */
    class ErrorMessageState(val text: String?) : VerificationViewState
    class ErrorLoadingState(val resIdText: Int) : VerificationViewState
    class WrongVerifiedCodeState : VerificationViewState
    class VerifiedCodeState : VerificationViewState
    class LoadingState : VerificationViewState

    /**
     * Carries no data, so a single shared instance is posted each time.
     */
    object HideSnackbar : VerificationViewState
}
