/*
 * A WorkManager worker that runs one calendar discovery pass. It looks up CalendarFinder in the
 * Koin root scope and calls findInitialConfiguration, after a retry delay when the previous run
 * failed. Completion maps to syncDone. Any error is logged and mapped to syncRetry, so the
 * returned Single itself does not fail. needRetry, retryCount, retryTimeoutMs, syncDone and
 * syncRetry come from SyncWorker.
 */
package ru.mivitra.torronor.shared.android.caldav.utils.synchronization

import android.content.Context
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import ru.mivitra.component.domain.interactor.chat.sync.SyncWorker
import ru.mivitra.torronor.shared.android.caldav.utils.CalendarFinder
import timber.log.Timber

class CalendarSyncWorker(
        appContext: Context,
        workerParams: WorkerParameters
) : SyncWorker(appContext, workerParams), KoinComponent {

    public override fun createWork(): Single<Result> {
        // Если в предыдущей итерации была ошибка, перед продолжением ждём retryTimeoutMs
        return delayed {
            Completable.fromCallable {
                // Inside this lambda, this is the worker instance, so the lock only serializes
                // calls on the same worker object.
                synchronized(this) {
                    getKoin().scopeRegistry.rootScope.get<CalendarFinder>().findInitialConfiguration()
                }
            }
        }
                .doOnSubscribe {
                    Timber.tag(TAG)
                            .v("CalendarSyncWorker.createWork(): isRetry=$needRetry, retryCount=$retryCount, timeout=$retryTimeoutMs")
                }
                .toSingle {
                    syncDone()
                }
                .doOnError {
                    logError(it)
                }
                .onErrorReturn {
                    syncRetry()
                }
                .doOnSuccess {
                    Timber.tag(TAG).w("CalendarSyncWorker Result.success()")
                }
    }

    override fun startWork(): ListenableFuture<Result> {
        return super.startWork()
    }

    private fun logError(t: Throwable) {
        Timber.tag(TAG).e("CalendarSyncWorker.createWork(): (${t.localizedMessage})")
    }

    private fun delayIfNeeded(): Completable {
        // For example, with needRetry true and retryTimeoutMs of 5000, discovery starts 5 seconds
        // after subscription.
        return if (needRetry) {
            Completable.complete().delay(retryTimeoutMs, TimeUnit.MILLISECONDS)
        } else {
            Completable.complete()
        }
    }

    // Calling this method every time needed, to reuse delaying logic
    private fun delayed(nextCompletable: () -> Completable): Completable {
        // defer builds the next Completable only once the delay has finished, so its work is not
        // set up early.
        return delayIfNeeded().andThen(Completable.defer(nextCompletable))
    }


    companion object {

        const val TAG = "CALENDAR_SYNC"

        const val DATA_TAG_RETRY_COUNT = "RETRY_COUNT"

    }
}
