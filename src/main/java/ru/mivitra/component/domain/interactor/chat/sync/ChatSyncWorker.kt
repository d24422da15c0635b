/*
 * Runs one chat sync as a WorkManager RxWorker job on the IO scheduler, taking its retry state
 * from the base worker's input Data. createWork waits the stored timeout when a retry is flagged,
 * then asks the injected interactor to update all chats. It turns completion into syncDone and any
 * error into syncRetry, so the returned Single never errors and both paths log as success.
 */
package ru.mivitra.component.domain.interactor.chat.sync

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

internal class ChatSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    SyncWorker(appContext, workerParams),
    KoinComponent {

    @SuppressLint("TimberTagLength")
    companion object {
        const val TAG = "CHAT_SYNC"

        const val WORKER_NAME = "Torronor:ChatSyncWorker"
        const val CHAT_SYNC_WORKER_TAG = "Torronor:UpdateChats"
        const val DATA_HINDEX = "CHAT_HINDEX"
    }

    /**
     * Resolved from Koin on first use, not when the worker is constructed.
     */
    private val chatSyncInteractor: ChatSyncInteractor by inject()

    override fun getBackgroundScheduler(): Scheduler = Schedulers.io()

    override fun createWork(): Single<ListenableWorker.Result> {
        return delayed { chatSyncInteractor.updateAllChatsByHindex(null) }
            .doOnSubscribe { Timber.tag(TAG).v("ChatSyncWorker.createWork(): isRetry=$needRetry, retryCount=$retryCount, timeout=$retryTimeoutMs") }
            .toSingle { syncDone() }
            .doOnError { logError(it) }
            .onErrorReturn { syncRetry() }
            .doOnSuccess { Timber.tag(TAG).w("ChatSyncWorker Result.success()") }
    }

    /**
     * Completable.defer makes the interactor call happen only after the delay completes, not when
     * the chain is assembled.
     */
    private fun delayed(nextCompletable: () -> Completable): Completable {
        return delayIfNeeded()
            .andThen(Completable.defer { nextCompletable.invoke() })
    }


    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        return super.startWork()
    }

    /**
     * Example: input NEED_RETRY true with RETRY_TIMEOUT_MS 1500 waits 1.5 seconds before syncing;
     * a first run has no flag, so it proceeds at once.
     */
    private fun delayIfNeeded(): Completable = if (needRetry) {
        Completable.complete()
            .delay(retryTimeoutMs, TimeUnit.MILLISECONDS)
    } else {
        Completable.complete()
    }

    private fun logError(t: Throwable) {
        Timber.tag("CHAT_SYNC").e("ChatSyncWorker.createWork(): (${t.localizedMessage})")
    }
}
