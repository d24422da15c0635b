/*
 * Stand-in for runtime-permission (com.github.florent37), which no registry here serves: the
 * builder form of a permission request. Only the members the app calls are here.
 */
package com.github.florent37.runtimepermission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.kotlin.askPermission

/** A request built with callbacks and started by [ask]. */
class RuntimePermission private constructor(
    private val activity: FragmentActivity,
    private val permissions: Array<out String>
) {
    private var accepted: ((PermissionResult) -> Unit)? = null
    private var denied: ((PermissionResult) -> Unit)? = null

    fun onAccepted(block: (PermissionResult) -> Unit): RuntimePermission = apply { accepted = block }

    fun onDenied(block: (PermissionResult) -> Unit): RuntimePermission = apply { denied = block }

    fun ask() {
        activity.askPermission(*permissions) { accepted?.invoke(it) }
            .onDeclined { denied?.invoke(it) }
    }

    companion object {
        @JvmStatic
        fun askPermission(activity: FragmentActivity, vararg permissions: String): RuntimePermission =
            RuntimePermission(activity, permissions)

        @JvmStatic
        fun askPermission(fragment: Fragment, vararg permissions: String): RuntimePermission =
            RuntimePermission(fragment.requireActivity(), permissions)
    }
}
