/*
 * Logs the permission result at debug level under the Permissions tag, then runs the granted
 * callback whatever the result holds.
 */
package com.symelio.tcell.ui

import com.github.florent37.runtimepermission.PermissionResult
import timber.log.Timber

internal class PermissionGrantedLogger(
    private val granted: () -> Unit,
) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        Timber.tag("Permissions")
            .d("PERMISSION_READ_PHONE_STATE: $result")
        granted()
    }
}
