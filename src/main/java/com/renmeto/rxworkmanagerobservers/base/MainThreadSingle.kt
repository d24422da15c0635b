package com.renmeto.rxworkmanagerobservers.base

import android.os.Looper
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables

/**
 * [Single] whose subscription must happen on the main thread (LiveData is observed there);
 * a subscription from another thread gets an error.
 */
abstract class MainThreadSingle<T> : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return
        }
        onSubscribeOnMainThread(observer)
    }

    abstract fun onSubscribeOnMainThread(observer: SingleObserver<in T>)
}
