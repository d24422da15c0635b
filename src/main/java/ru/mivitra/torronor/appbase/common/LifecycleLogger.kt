/*
 * Logs each lifecycle event of the given owner under the App.LifeCycle tag, using the owner's
 * toString to tell owners apart. The logger attaches itself when it is constructed, so a caller
 * only has to create it. The Lifecycle then calls the annotated methods as the owner changes
 * state.
 */
package ru.mivitra.torronor.appbase.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import timber.log.Timber

class LifecycleLogger(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    /**
     * addObserver brings a new observer up to the owner's current state. So a logger built after
     * the owner has started still logs onCreate and onStart, in order.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Timber.tag("App.LifeCycle").i("$lifecycleOwner: onCreate()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Timber.tag("App.LifeCycle").i("$lifecycleOwner: onStart()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.tag("App.LifeCycle").i("$lifecycleOwner: onResume()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.tag("App.LifeCycle").i("$lifecycleOwner: onPause()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Timber.tag("App.LifeCycle").i("$lifecycleOwner: onStop()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.tag("App.LifeCycle").i("$lifecycleOwner: onDestroy()")
    }
}
