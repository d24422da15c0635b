/*
 * Turns a LiveData of WorkInfo into an RxJava Observable that passes each emitted WorkInfo on.
 * Every subscriber gets its own WorkInfoObserver, which is both its disposable and the LiveData
 * listener.
 */
package com.renmeto.rxworkmanagerobservers

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import com.renmeto.rxworkmanagerobservers.base.MainThreadObservable
import com.renmeto.rxworkmanagerobservers.observers.WorkInfoObserver
import io.reactivex.Observer

/**
 * Custom RxJava [Observable] implementation.
 *
 * Emits [WorkInfo] when the LiveData emits.
 */
internal class WorkInfoObservable(
    private val liveData: LiveData<WorkInfo>
) : MainThreadObservable<WorkInfo>() {
    override fun onSubscribeOnMainThread(observer: Observer<in WorkInfo>) {
        subscribeAndStartObserving(observer)
    }

    private fun subscribeAndStartObserving(observer: Observer<in WorkInfo>) {
        val liveDataListener = WorkInfoObserver(observer, liveData)
        observer.onSubscribe(liveDataListener)
        // observeForever is not tied to any lifecycle owner, and onSubscribe comes first so a
        // value delivered at once still follows it.
        liveData.observeForever(liveDataListener)
    }
}
