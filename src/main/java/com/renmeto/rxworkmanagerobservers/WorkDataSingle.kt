/*
 * Turns a LiveData of WorkInfo into an RxJava Single of the work's output Data. Each subscription
 * builds its own WorkDataObserver, which acts both as the subscriber's disposable and as the
 * LiveData listener.
 */
package com.renmeto.rxworkmanagerobservers

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.WorkInfo
import com.renmeto.rxworkmanagerobservers.base.MainThreadSingle
import com.renmeto.rxworkmanagerobservers.observers.WorkDataObserver
import io.reactivex.SingleObserver

/**
 * Custom RxJava [Single] implementation.
 *
 * Emits [Data] taken from the [WorkInfo] observed through the LiveData.
 */
internal class WorkDataSingle(
    private val liveData: LiveData<WorkInfo>
) : MainThreadSingle<Data>() {
    override fun onSubscribeOnMainThread(observer: SingleObserver<in Data>) {
        subscribeAndStartObserving(observer)
    }

    private fun subscribeAndStartObserving(observer: SingleObserver<in Data>) {
        val liveDataListener = WorkDataObserver(observer, liveData)
        // The disposable is handed over before registering with LiveData, because observeForever
        // can deliver an already-set value straight away, and RxJava needs onSubscribe before any
        // result.
        observer.onSubscribe(liveDataListener)
        liveData.observeForever(liveDataListener)
    }
}
