/*
 * Property delegate that returns one CompositeDisposable and clears it whenever the owner's
 * lifecycle reaches ON_STOP, so subscriptions added to it end on stop.
 */
package ru.mivitra.shared.android.utils.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class CompositeAutoDisposableProperty(lifecycleOwner: LifecycleOwner) :
        ReadOnlyProperty<Any, CompositeDisposable>,
        LifecycleObserver {

    private var value = CompositeDisposable()

    override fun getValue(thisRef: Any, property: KProperty<*>): CompositeDisposable = value

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun dispose() {
        // clear, unlike dispose, leaves the container usable, so the same instance accepts new
        // subscriptions after a stop.
        value.clear()
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
