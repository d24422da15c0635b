/*
 * Polls the calendar sync once a minute while the calendar feature flag is enabled: each tick asks
 * CalendarSync to enqueue a sync. calendarObserve starts the timer and returns this object, which
 * doubles as the Disposable that stops it. The one CompositeDisposable holds every timer
 * subscription, so dispose stops all of them.
 */
package ru.mivitra.torronor.shared.android.caldav.utils.synchronization

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.java.KoinJavaComponent.inject
import ru.mivitra.torronor.shared.android.caldav.utils.di.CalDavComponent
import ru.mivitra.shared.feature.toggles.FeatureFlag
import timber.log.Timber
import io.reactivex.Observable

class CalendarObserver (
        private val calendarSync: CalendarSync
): CalendarSync.Callbacks, Disposable {

    private val calendarObserveDisposable: CompositeDisposable = CompositeDisposable()

    private val config: CalDavComponent.Config by inject(CalDavComponent.Config::class.java)

    /**
     * Each call adds another interval subscription, so calling this twice enqueues two syncs per
     * minute.
     */
    @Synchronized
    fun calendarObserve(): CalendarObserver {
        // When the flag is anything other than ENABLED, nothing is started and dispose has nothing
        // to stop.
        if (config.enableCalendar == FeatureFlag.ENABLED) {
            updateCalendars()
        }
        return this
    }

    private fun updateCalendars() {
        // The first tick comes 60 seconds after subscription, not immediately.
        Observable.interval(60, TimeUnit.SECONDS)
                .flatMapCompletable {
                    calendarSync.enqueueCalendarSync()
                }
                .subscribeOn(Schedulers.io())
                .doOnDispose {
                    Timber.tag(TAG).w("CalendarObserver(): doOnDispose!")
                }
                .doOnError {
                    // After logging, retry resubscribes to a new interval, so the next enqueue is
                    // again 60 seconds away.
                    Timber.tag(TAG).e(it, "CalendarObserver(): onError, retrying")
                }
                .retry()
                .subscribeBy(onError = { Timber.tag(TAG).e(it, "CalendarObserver(): onError") })
                .addTo(calendarObserveDisposable)
    }

    override fun dispose() {
        // After this, any later subscription added by addTo is disposed at once.
        calendarObserveDisposable.dispose()
    }

    override fun isDisposed(): Boolean {
        return calendarObserveDisposable.isDisposed
    }

    companion object {
        private const val TAG = "APP.CalendarObserver"
    }
}
