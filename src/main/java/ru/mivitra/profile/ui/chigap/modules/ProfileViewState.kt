/*
 * Defines the closed set of states the profile view model hands to the screen. Because the
 * interface is sealed, a when over it can be exhaustive. Most variants are plain classes, so two
 * instances with equal values are not equal.
 */
package ru.mivitra.profile.ui.chigap.modules

import android.net.Uri
import ru.mivitra.profile.ui.chigap.mvvm.MvvmViewState
import ru.mivitra.shared.disposablevalue.OneTimeDisposableValue

sealed interface ProfileViewState : MvvmViewState {
    class UpdateAvatarState(val uri: Uri) : ProfileViewState

    class LogOutState : ProfileViewState

    class DataState(
        val msisdn: String,
        val uid: String,
        val number: String,
        val name: String,
        val position: String
    ) : ProfileViewState

    class ErrorState(val resIdText: Int) : ProfileViewState

    class ErrorSaveToGalleryState(val resIdText: Int, val previousState: Boolean) : ProfileViewState

    class LoadingState : ProfileViewState

    /**
     * A single shared object, so every emission of it is the same instance.
     */
    object HideSnackbar : ProfileViewState

    class UpdateNameState(val name: String) : ProfileViewState

    class SetSaveToGalleryState(val isEnable: Boolean) : ProfileViewState

    /**
     * As a data class it compares by value, unlike most sibling states, and enabled may be null.
     */
    data class GsmRoutingState(
        val enabled: Boolean?,
        val unlockAtMs: Long,
        val lastError: OneTimeDisposableValue<Throwable>?
    ) : ProfileViewState

    class ErrorMessageState(val message: String?) : ProfileViewState

    class ChangingSaveToGalleryState : ProfileViewState

    /**
     * Every field defaults to null, so an instance with no organization data can be built.
     */
    class OrganizationState(
        val company: String? = null,
        val department: String? = null,
        val position: String? = null
    ) : ProfileViewState
}
