/*
 * Observes LiveData with a Kotlin lambda, skipping null values so the listener only receives
 * non-null ones.
 */
package ru.mivitra.shared.android.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(owner: LifecycleOwner, listener: (T) -> Unit) {
    observe(owner, Observer {
        it?.let { t -> listener(t) }
    })
}
