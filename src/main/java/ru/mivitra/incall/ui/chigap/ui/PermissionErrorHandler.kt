/*
 * Error mapper for a permission request stream that sends the user to app settings when permission
 * was refused.
 */
package ru.mivitra.incall.ui.chigap.ui

import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.rx.RxPermissions

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object PermissionErrorHandler : (Throwable) -> ObservableSource<out PermissionResult> {
    /**
     * The error must be an RxPermissions.Error, or the cast throws. The original error is
     * re-emitted, so the stream still fails after settings open.
     */
    override fun invoke(error: Throwable): ObservableSource<out PermissionResult> {
        val result = (error as RxPermissions.Error).result
        if (!result.isAccepted) {
            result.goToSettings()
        }
        return Observable.error(error)
    }
}
