/*
 * Contract for pushing events through onNext and reading them from eventsObservable.
 */
package ru.mivitra.shared.android.lib.acp.content.observer.rx.api

import io.reactivex.Observable

interface EventBuffer<T> {
  fun onNext(event: T)
  val eventsObservable: Observable<T>
}
