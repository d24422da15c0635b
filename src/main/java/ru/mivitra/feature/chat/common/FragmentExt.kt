/*
 * Fragment helpers for reading arguments, posting work and toasts to the UI thread, checking
 * runtime permissions and tying tasks to the view lifecycle. Helpers that need an activity or
 * context do nothing, or return null or false, when the fragment is detached.
 */
package ru.mivitra.feature.chat.common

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
 * Read on first access; throws only when arguments is null, since Bundle.getLong gives 0L for an
 * absent key.
 */
fun Fragment.argAsLong(key: String): Lazy<Long> = lazy {
    arguments?.getLong(key)
        ?: throw IllegalStateException("Argument '$key' is missing")
}

fun Fragment.showLongToast(text: String) {
    val currentActivity = activity ?: return
    currentActivity.runOnUiThread { Toast.makeText(currentActivity, text, Toast.LENGTH_LONG).show() }
}

fun Fragment.runOnUi(task: () -> Unit) {
    activity?.let {
        it.runOnUiThread(task)
    }
}

fun Fragment.showLongToast(@StringRes stringRes: Int) {
    val currentActivity = activity ?: return
    currentActivity.runOnUiThread { Toast.makeText(currentActivity, stringRes, Toast.LENGTH_LONG).show() }
}

/**
 * A null context makes the comparison false, so block is skipped and null is returned.
 */
fun <R> Fragment.runIfHasPermission(permission: String, block: Fragment.() -> R): R? {
    return if (
        context?.let { ContextCompat.checkSelfPermission(it, permission) }
        == PackageManager.PERMISSION_GRANTED
    ) {
        block(this)
    } else {
        null
    }
}

/**
 * Returns false at the first denied permission; with an attached fragment and no permissions
 * passed, it returns true.
 */
fun Fragment.checkPermissions(vararg permissions: String): Boolean {
    val context = context ?: return false
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
            return false
        }
    }
    return true
}

/**
 * Must be called while the fragment has a view, because viewLifecycleOwner throws otherwise; the
 * observer removes itself on ON_DESTROY of that view lifecycle.
 */
fun Fragment.executeTaskOnViewLifecycleEvent(
    onStartTask: (() -> Unit)? = null,
    onStopTask: (() -> Unit)? = null,
    onDestroyViewTask: (() -> Unit)? = null
) = viewLifecycleOwner
    .lifecycle
    .addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            onStartTask?.invoke()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            onStopTask?.invoke()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyView(viewLifecycleOwner: LifecycleOwner) {
            onDestroyViewTask?.invoke()
            viewLifecycleOwner.lifecycle.removeObserver(this)
        }

    })
