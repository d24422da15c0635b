package ru.mivitra.component.domain.interactor.badges

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A badge counter (unread messages, missed calls): its current value, refreshed from its source.
 */
interface BadgeCounterInteractor {

    /** Reads the value from the source again and publishes it. */
    fun refresh(): Completable

    /** Sets the counter to zero; [updateInDB] also clears it at the source. */
    fun reset(updateInDB: Boolean = true)

    /** The current value, then every change. */
    fun observe(): Observable<Int>
}

/**
 * Where a counter's value comes from.
 */
interface BadgeValueSource {

    fun fetch(): Single<Int>

    fun clear()
}
