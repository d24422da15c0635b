/*
 * Helpers that either retarget an existing SwitchableObservable or wrap a source in a new one.
 */
@file:JvmName("SwitchableObservableKt")

package ru.mivitra.shared.utils.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

fun <T : Any> Observable<T>.switchSource(
    source: Observable<T>,
    executionScheduler: Scheduler = Schedulers.io()
): Observable<T> {
    // Retargeting happens in place, so the passed executionScheduler is ignored and the original
    // one stays.
    if (this is SwitchableObservable) {
        switchSourceObservable(source)
        return this
    }

    return from(source, executionScheduler)
}

fun <T : Any> from(
    source: Observable<T>,
    executionScheduler: Scheduler = Schedulers.io()
): SwitchableObservable<T> = SwitchableObservable(source, executionScheduler)
