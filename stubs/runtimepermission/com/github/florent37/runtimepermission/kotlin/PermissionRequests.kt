/*
 * Stand-in for runtime-permission-kotlin (com.github.florent37), which no registry here serves:
 * asks Android for permissions from a fragment and calls back with the answer. The request runs
 * in a small headless fragment, so the caller needs no onRequestPermissionsResult of its own.
 * Only the members the app calls are here.
 */
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.PermissionResult

/** A running request; the callback for a refusal can be added after it started. */
class PermissionRequest internal constructor() {
    private var onDeclined: ((PermissionResult) -> Unit)? = null
    private var pendingRefusal: PermissionResult? = null

    fun onDeclined(block: (PermissionResult) -> Unit): PermissionRequest {
        onDeclined = block
        pendingRefusal?.let { pendingRefusal = null; block(it) }
        return this
    }

    internal fun declined(result: PermissionResult) {
        onDeclined?.invoke(result) ?: run { pendingRefusal = result }
    }
}

/**
 * Asks for [permissions] and runs [onAccepted] when all are granted (at once when they already
 * are); a refusal goes to the request's onDeclined.
 */
fun Fragment.askPermission(vararg permissions: String, onAccepted: (PermissionResult) -> Unit): PermissionRequest =
    requireActivity().askPermission(*permissions, onAccepted = onAccepted)

fun FragmentActivity.askPermission(vararg permissions: String, onAccepted: (PermissionResult) -> Unit): PermissionRequest {
    val request = PermissionRequest()
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        onAccepted(PermissionResult(this, permissions.toList(), emptyList(), emptyList()))
        return request
    }
    val asker = PermissionAskerFragment()
    val retry = { askPermission(*permissions, onAccepted = onAccepted).onDeclined(request::declined); Unit }
    asker.setUp(missing.toTypedArray(), permissions.toList(), onAccepted, request::declined, retry)
    supportFragmentManager.beginTransaction().add(asker, PermissionAskerFragment.TAG).commitNowAllowingStateLoss()
    return request
}

/** Headless fragment that makes one system request and removes itself after the answer. */
class PermissionAskerFragment : Fragment() {
    private var toAsk: Array<String> = emptyArray()
    private var all: List<String> = emptyList()
    private var onAccepted: ((PermissionResult) -> Unit)? = null
    private var onDeclined: ((PermissionResult) -> Unit)? = null
    private var retry: () -> Unit = {}

    internal fun setUp(
        toAsk: Array<String>,
        all: List<String>,
        onAccepted: (PermissionResult) -> Unit,
        onDeclined: (PermissionResult) -> Unit,
        retry: () -> Unit
    ) {
        this.toAsk = toAsk
        this.all = all
        this.onAccepted = onAccepted
        this.onDeclined = onDeclined
        this.retry = retry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (toAsk.isEmpty()) {
            // Recreated without a request (after a process restart): nothing to ask.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(toAsk, REQUEST_CODE)
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val forever = refused.filter { !shouldShowRequestPermissionRationale(it) }
        val result = PermissionResult(requireActivity(), all - refused, refused - forever, forever, retry)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (refused.isEmpty()) onAccepted?.invoke(result) else onDeclined?.invoke(result)
    }

    companion object {
        const val TAG = "PermissionAskerFragment"
        private const val REQUEST_CODE = 24_601
    }
}
