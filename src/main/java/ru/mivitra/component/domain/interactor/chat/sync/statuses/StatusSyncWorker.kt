/*
 * Runs a background WorkManager job that reads a StatusSyncDto from its input data and syncs
 * message states through MessageStatusSyncInteractor on the io scheduler. When the base worker
 * reports needRetry, the sync first waits retryTimeoutMs. Any error is logged and turned into
 * syncRetry(), while a successful sync or unparseable input yields syncDone().
 */
package ru.mivitra.component.domain.interactor.chat.sync.statuses

import android.content.Context
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import ru.mivitra.component.domain.interactor.chat.sync.SyncWorker
import ru.mivitra.component.domain.interactor.message.MessageStatusSyncInteractor
import timber.log.Timber

class StatusSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    SyncWorker(appContext, workerParams), KoinComponent {

    override fun getBackgroundScheduler(): Scheduler = Schedulers.io()

    /**
     * The interactor is looked up in the Koin root scope on first access, not when the worker is
     * constructed.
     */
    private val messageStatusSync: MessageStatusSyncInteractor
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                getKoin().scopeRegistry.rootScope.get<MessageStatusSyncInteractor>()
            }

    override fun createWork(): Single<Result> {
        val syncDto = inputData.toStatusSyncDto() ?: return Single.just(syncDone())
        // Because delayed wraps the call in Completable.defer, syncState is invoked only after the
        // optional delay completes, not while the chain is being assembled.
        return delayed { messageStatusSync.syncState(syncDto) }
            .doOnSubscribe {
                Timber.tag(TAG)
                    .v(
                        "StatusSyncWorker.createWork(): isRetry=$needRetry, " +
                                "retryCount=$retryCount, timeout=$retryTimeoutMs"
                    )
            }
            .toSingle { syncDone() }
            .doOnError(::logError)
            .onErrorReturn { syncRetry() }
            .doOnSuccess { Timber.tag(TAG).w("StatusSyncWorker Result.success()") }
    }

    /** Возможно подожди до того как сработает Timeout, а потом выполни функцию [nextCompletable]. */
    private fun delayed(nextCompletable: () -> Completable) =
        delayIfNeeded().andThen(Completable.defer { nextCompletable() })

    override fun startWork(): ListenableFuture<Result> {
        return super.startWork()
    }

    /**
     * Completable.delay without a scheduler argument signals completion after retryTimeoutMs on
     * RxJava's computation scheduler.
     */
    private fun delayIfNeeded(): Completable =
        if (needRetry) {
            Completable.complete().delay(retryTimeoutMs, TimeUnit.MILLISECONDS)
        } else {
            Completable.complete()
        }

    private fun logError(t: Throwable) {
        Timber.tag(TAG).e(t, "StatusSyncWorker.createWork()")
    }

    companion object {
        internal const val WORKER_NAME = "Torronor:StatusSyncWorker"

        const val TAG = "STATUS_SYNC"
        internal const val STATUS_SYNC_WORKER_TAG = "Torronor:UpdateStatuses"
    }
}
