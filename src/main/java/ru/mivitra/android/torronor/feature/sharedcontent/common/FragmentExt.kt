/*
 * Fragment helpers for long toasts, for running a task when the fragment's view is destroyed, and
 * for hiding the soft keyboard.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Does nothing when the fragment has no activity. Otherwise it posts the toast to the UI thread,
 * so it can be called from any thread.
 */
fun Fragment.showLongToast(text: String) {
    activity?.let { activity ->
        activity.runOnUiThread { Toast.makeText(activity, text, Toast.LENGTH_LONG).show() }
    }
}

fun Fragment.showLongToast(@StringRes stringRes: Int) {
    activity?.let { activity ->
        activity.runOnUiThread { Toast.makeText(activity, stringRes, Toast.LENGTH_LONG).show() }
    }
}

/**
 * Observes the view lifecycle, not the fragment's own, so the task runs at onDestroyView.
 * viewLifecycleOwner throws if there is no view yet, so call this only once the view exists.
 */
fun Fragment.executeTaskOnViewLifecycleEvent(onDestroyViewTask: (() -> Unit)? = null) {
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyView(viewLifecycleOwner: LifecycleOwner) {
            onDestroyViewTask?.invoke()

            // The observer removes itself so that the task runs at most once.
            viewLifecycleOwner.lifecycle.removeObserver(this)
        }
    })
}

fun Fragment.hideSoftInput() {
    SoftInput.hideFor(this)
}
