/*
 * Lists the states the password view model posts, one type per screen outcome; most carry no data,
 * while the error variants carry a string resource id or raw text. HideSnackbar is a single shared
 * object, whereas the other states are built as new instances on each post.
 */
package ru.mivitra.registration.ui.chigap.modules.password

interface PasswordViewState {

    class ErrorState(val resIdText: Int) : PasswordViewState

    class ErrorMessageState(val text: String) : PasswordViewState

    class ErrorLoadingState(val resIdText: Int) : PasswordViewState

    class ForgotPasswordState : PasswordViewState

    class KeepThisStepState : PasswordViewState

    class WrongPasswordResultState : PasswordViewState

    class VerifiedPasswordResultState : PasswordViewState

    class WrongPasswordValidState : PasswordViewState

    class WrongPasswordEqualsState : PasswordViewState

    class PasswordCreatedState : PasswordViewState

    class PasswordResetDoneState : PasswordViewState

    class PasswordResetErrorState : PasswordViewState

    object HideSnackbar : PasswordViewState

    class LoadingState : PasswordViewState

}
