package com.renmeto.rxworkmanagerobservers.base

import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * [Observable] whose subscription must happen on the main thread (LiveData is observed there);
 * a subscription from another thread gets an error.
 */
abstract class MainThreadObservable<T> : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return
        }
        onSubscribeOnMainThread(observer)
    }

    abstract fun onSubscribeOnMainThread(observer: Observer<in T>)
}
