/*
 * Fragment helpers that read arguments, post toasts and tasks to the UI thread, test runtime
 * permissions and attach callbacks to the view lifecycle. The toast, UI-thread and permission
 * helpers check the activity or context first and return early, with null or false where a result
 * is expected, when the fragment is detached.
 */
package ru.mivitra.shared.android.utils

import android.content.pm.PackageManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Bundle.getLong yields 0 for an absent key, so the error is raised only when the fragment has no
 * arguments bundle; the value is read on first access of the delegate.
 */
fun Fragment.argAsLong(key: String) = lazy { arguments?.getLong(key) ?: error("Argument '$key' is missing") }

fun Fragment.showLongToast(text: String) {
    val act = activity ?: return
    act.runOnUiThread { Toast.makeText(act, text, Toast.LENGTH_LONG).show() }
}

fun Fragment.runOnUi(task: () -> Unit) {
    activity?.runOnUiThread { task() }
}

fun Fragment.showLongToast(@StringRes stringRes: Int) {
    val act = activity ?: return
    act.runOnUiThread { Toast.makeText(act, stringRes, Toast.LENGTH_LONG).show() }
}

fun <R> Fragment.runIfHasPermission(permission: String, block: Fragment.() -> R): R? {
    val currentContext = context ?: return null
    return if (ContextCompat.checkSelfPermission(currentContext, permission) == PackageManager.PERMISSION_GRANTED) {
        block()
    } else {
        null
    }
}

/**
 * Returns true when no permissions are passed and the context exists.
 */
fun Fragment.checkPermissions(vararg permissions: String): Boolean {
    val currentContext = context ?: return false
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(currentContext, permission) == PackageManager.PERMISSION_DENIED) {
            return false
        }
    }
    return true
}

fun Fragment.executeTaskOnViewLifecycleEvent(
    onStartTask: (() -> Unit)? = null,
    onStopTask: (() -> Unit)? = null,
    onDestroyViewTask: (() -> Unit)? = null
) {
    // viewLifecycleOwner exists only while the fragment has a view, so call this from
    // onViewCreated or later; each call adds another observer.
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() = onStartTask?.invoke()

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() = onStopTask?.invoke()

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyView(viewLifecycleOwner: LifecycleOwner) {
            onDestroyViewTask?.invoke()
            viewLifecycleOwner.lifecycle.removeObserver(this)
        }
    })
}
