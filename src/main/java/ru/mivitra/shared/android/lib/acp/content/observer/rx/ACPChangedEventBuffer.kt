/*
 * Collects change signals pushed through onNext into one stream that keeps only the most recent
 * one per second. Events enter a PublishSubject, so only subscribers already attached to
 * eventsObservable receive them.
 */
package ru.mivitra.shared.android.lib.acp.content.observer.rx

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.ContactsContentObserver.Companion.TAG
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.EventBuffer
import timber.log.Timber

internal class ACPChangedEventBuffer : EventBuffer<Boolean> {

  private val pub: PublishSubject<Boolean> = PublishSubject.create()
  private val observable: Observable<Boolean>

  override val eventsObservable: Observable<Boolean>
    get() = observable

  init {
    Timber.tag(TAG).d("Initialise event buffer")
    // throttleLast emits only the last value of each 1000 ms window on an io thread, so five
    // signals within one second reach subscribers as one.
    observable = pub
      .doOnNext { Timber.tag(TAG).d("next  incoming event: $it.") }
      .throttleLast(1000, TimeUnit.MILLISECONDS, Schedulers.io())
      .doOnNext { Timber.tag(TAG).d("after throttling") }
  }

  override fun onNext(event: Boolean) {
    Timber.tag(TAG).d("onNext event")
    pub.onNext(event)
  }
}
