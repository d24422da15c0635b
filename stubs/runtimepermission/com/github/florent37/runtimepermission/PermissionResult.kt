/*
 * Stand-in for runtime-permission (com.github.florent37), which no registry here serves: the
 * answer to a permission request. Only the members the app calls are here.
 */
package com.github.florent37.runtimepermission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

/** The answer to one request: which permissions were refused, and which for good. */
class PermissionResult constructor(
    private val activity: FragmentActivity,
    val accepted: List<String>,
    val denied: List<String>,
    val foreverDenied: List<String>,
    private val retry: () -> Unit = {}
) {
    val isAccepted: Boolean get() = denied.isEmpty() && foreverDenied.isEmpty()

    fun hasDenied(): Boolean = denied.isNotEmpty()

    fun hasForeverDenied(): Boolean = foreverDenied.isNotEmpty()

    /** Asks again for what was refused; the answer goes to the same callbacks. */
    fun askAgain() = retry()

    /** Opens this app's page of the system settings, where a refused-for-good permission is granted. */
    fun goToSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

