package ru.mivitra.component.domain.interactor.badges

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Takes the value from [source]; with a [settingsSource] the value is also cached in the settings,
 * and the cached value stands in while the source cannot be read.
 */
open class DefaultBadgeCounterInteractor(
    private val source: BadgeValueSource,
    private val settingsSource: BadgeSettingsValueSource?,
) : BadgeCounterInteractor {

    private val counter: BehaviorSubject<Int> by lazy {
        BehaviorSubject.createDefault(settingsSource?.fetch()?.takeIf { it != Int.MIN_VALUE } ?: 0)
    }

    override fun refresh(): Completable = source.fetch()
        .doOnSuccess { settingsSource?.cache(it) }
        .onErrorResumeNext { error ->
            val cached = settingsSource?.fetch()?.takeIf { it != Int.MIN_VALUE }
            if (cached != null) Single.just(cached) else Single.error(error)
        }
        .doOnSuccess { counter.onNext(maxOf(it, 0)) }
        .ignoreElement()

    override fun reset(updateInDB: Boolean) {
        settingsSource?.cache(0)
        if (updateInDB) source.clear()
        counter.onNext(0)
    }

    override fun observe(): Observable<Int> = counter.distinctUntilChanged()
}
