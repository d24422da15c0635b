/*
 * Stand-in for runtime-permission-rx (com.github.florent37), which no registry here serves: a
 * permission request as an Observable. Only the members the app calls are here.
 */
package com.github.florent37.runtimepermission.rx

import androidx.fragment.app.Fragment
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.kotlin.askPermission
import io.reactivex.Observable

class RxPermissions(private val fragment: Fragment) {

    /** Emits the answer and completes when all are granted; a refusal ends it with [Error]. */
    fun request(vararg permissions: String): Observable<PermissionResult> =
        Observable.create { emitter ->
            fragment.askPermission(*permissions) {
                emitter.onNext(it)
                emitter.onComplete()
            }.onDeclined { emitter.tryOnError(Error(it)) }
        }

    class Error(val result: PermissionResult) : Throwable()
}
