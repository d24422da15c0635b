package com.renmeto.rxworkmanagerobservers.observers.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Wraps the [liveData] object and acts as an [Observer] at the same time.
 */
abstract class LiveDataObserver<T>(
    private val liveData: LiveData<T>
) : MainThreadDisposable(), Observer<T> {

    /**
     * A null value ends the subscription: the observer detaches instead of forwarding null.
     */
    override fun onChanged(t: T?) {
        if (t == null) {
            removeObserver()
            return
        } else if (!isDisposed) {
            onChangedAndNotDisposed(t)
        }
    }

    /** Called if there is data to deliver to observers and this [Observer] is not disposed */
    abstract fun onChangedAndNotDisposed(data: T)

    /**
     * Disposing detaches this observer from the LiveData.
     */
    override fun onDispose() {
        removeObserver()
    }

    protected fun removeObserver() {
        liveData.removeObserver(this) /* Stop observing the LiveData object */
    }
}
