/*
 * Relays items and errors from a replaceable source to a single current subscriber, resubscribing
 * on the execution scheduler each time a subscriber arrives or the source changes. Both paths go
 * through updateSubscription, which clears the old subscription first, so only the latest source
 * feeds the observer. Completion is swallowed, and a new subscriber replaces the previous one.
 */
package ru.mivitra.shared.utils.rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SwitchableObservable<T : Any>(
    private var source: Observable<T>,
    private val executionScheduler: Scheduler = Schedulers.io()
) : Observable<T>() {

    private var observer: Observer<in T>? = null

    private val disposable = CompositeDisposable()

    override fun subscribeActual(observer: Observer<in T>) {
        observer.onSubscribe(Disposables.fromAction {
            // The identity check stops a replaced subscriber's dispose from tearing down the
            // subscription of the one that took its place.
            if (this.observer === observer) {
                this.observer = null
                disposable.clear()
            }
        })
        this.observer = observer
        updateSubscription()
    }

    fun dispose() {
        disposable.dispose()
    }

    internal fun switchSourceObservable(source: Observable<T>) {
        this.source = source
        updateSubscription()
    }

    private fun updateSubscription() {
        // Clearing keeps the container reusable; after dispose() has run, anything added to it is
        // disposed at once.
        disposable.clear()
        if (observer == null) {
            return
        }
        disposable += source.subscribeOn(executionScheduler)
            .subscribeBy(
                onError = ::onError,
                onComplete = ::onComplete,
                onNext = ::onNext
            )
    }

    private fun onError(throwable: Throwable) {
        observer?.onError(throwable)
    }

    private fun onNext(t: T) {
        observer?.onNext(t)
    }

    // Completion of the current source is not forwarded to the observer.
    private fun onComplete() {
    }

}
