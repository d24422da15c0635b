/*
 * Schedules a one-time ChatSyncWorker through WorkManager, requiring a connected network and using
 * a linear 10-second backoff. The internal builder packs an optional hindex and extra data into
 * the worker input. limitedEnqueueUniqueWork then picks an ExistingWorkPolicy from the states of
 * work under the shared tag and from a 9-second enqueue window held in an AtomicLong. When a
 * request is appended or replaces existing work, observeWork follows it until it finishes. If its
 * output sets NEED_RETRY, observeWork enqueues again with that output as the new input, and the
 * subscription is kept in the inherited disposables.
 */
package ru.mivitra.component.domain.interactor.chat.sync

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmeto.rxworkmanagerobservers.extensions.WorkManagerRxHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class WorkerBasedChatSync(workManager: WorkManager): WorkerBasedSync(workManager),
    ChatSync {

    /**
     * Built once on first access and reused for every request.
     */
    override val workerConstraints: Constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    companion object {
        const val TAG = "CHAT_SYNC.WORKER"
    }

    /**
     * Shared by all enqueue calls; starting at 0 means the first call always counts as expired.
     */
    private val lastEnqueueTimestampMs = AtomicLong(0L) // value in milliseconds

    /**
     * Nothing is enqueued until the Completable is subscribed, and the blocking get() in
     * limitedEnqueueUniqueWork runs on the subscribing thread.
     */
    override fun enqueueSyncByHindex(hindex: Long?, data: Data?): Completable
            = Completable.fromAction { enqueueSyncByHindexInternal(hindex, data) }

    // don't call this function from anywhere except enqueueSyncByHindex() and observeWork()
    private fun enqueueSyncByHindexInternal(hindex: Long?, data: Data?) {
        Timber.tag(TAG).i("WorkerBasedChatSync.enqueueSyncByHindex(hindex=$hindex): enqueueing task")
        val requestBuilder = OneTimeWorkRequest.Builder(ChatSyncWorker::class.java)
            .setConstraints(workerConstraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
        // Input data is set when hindex or data is given. putAll runs after the hindex put, so a
        // DATA_HINDEX key in data wins.
        if (hindex != null || data != null) {
            val inputDataBuilder = Data.Builder()
            hindex?.let { inputDataBuilder.putLong(ChatSyncWorker.DATA_HINDEX, it) }
            data?.let { dataValue ->
                inputDataBuilder.putAll(dataValue)
                Timber.tag(TAG).w("WorkerBasedChatSync.enqueueSyncByHindex(hindex=$hindex): $inputDataBuilder")
            }
            requestBuilder.setInputData(inputDataBuilder.build())
        }
        workManager.limitedEnqueueUniqueWork(
            "Torronor:ChatSyncWorker", "Torronor:UpdateChats", requestBuilder)
    }

    private fun observeWork(id: UUID) {
        // Work info is observed from the main thread, and the stream completes after the first
        // finished state. Only SUCCEEDED emissions reach onNext, so failed or cancelled work is
        // never re-enqueued from here.
        WorkManagerRxHelper.getWorkInfoByIdObservable(workManager, id)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .takeUntil { it.state.isFinished }
            .doOnError { Timber.tag(TAG).i("WorkerBasedChatSync.getWorkDatasByTagObservable(): resuming") }
            .doOnDispose { Timber.tag(TAG).w("WorkerBasedChatSync.getWorkDatasByTagObservable(): DISPOSED") }
            .doOnSubscribe { Timber.tag(TAG).v("WorkerBasedChatSync.getWorkDatasByTagObservable(): SUBSCRIBED") }
            .filter { info -> info.state == WorkInfo.State.SUCCEEDED }
            .subscribeBy(
                onError = { throwable ->
                    Timber.tag(TAG).e(throwable, "WorkerBasedChatSync.getWorkDatasByTagObservable(): onError")
                },
                onComplete = { Timber.tag(TAG).w("WorkerBasedChatSync.getWorkDatasByTagObservable(): COMPLETED") },
                onNext = { info ->
                    Timber.tag(TAG).w("WorkerBasedChatSync.getWorkDatasByTagObservable(): state=${info.state} onNext ($info)")
                    val data = info.outputData
                    Timber.tag(TAG).w("WorkerBasedChatSync.getWorkDatasByTagObservable(): data=$data")

                    val needRetry = data.getBoolean("NEED_RETRY", false)
                    val retryCount = data.getInt("RETRY_COUNT", 0)
                    if (needRetry) {
                        Timber.tag(TAG).w("WorkerBasedChatSync.getWorkDatasByTagObservable(): reenqueueing attempt #$retryCount bcoz retry==true")
                        // The worker's output becomes the next input, carrying NEED_RETRY and
                        // RETRY_COUNT forward; hindex is null, so only keys present in the output
                        // reach the new request.
                        enqueueSyncByHindexInternal(null, data)
                    }
                })
            .addTo(disposables)
    }

    protected fun WorkManager.limitedEnqueueUniqueWork(
        workerName: String,
        tag: String,
        workRequestBuilder: OneTimeWorkRequest.Builder
    ) {
        // get() blocks until WorkManager returns the list for the tag.
        val workInfos = getWorkInfosByTag(tag).get()
        val running = workInfos.any { it.state == WorkInfo.State.RUNNING }
        val enqueued = workInfos.any { it.state == WorkInfo.State.ENQUEUED }
        val blocked = workInfos.any { it.state == WorkInfo.State.BLOCKED }
        val lastEnqueueMs = lastEnqueueTimestampMs.get()
        val nowMs = System.currentTimeMillis()
        // compareAndSet lets only one of several concurrent callers claim a new window. For
        // example, with the last enqueue at 100000 ms, a call at 110000 ms is expired and stores
        // 110000, while a call at 115000 ms gets false. The timestamp advances even when a
        // running-state branch below decides the policy.
        val expired = (nowMs - lastEnqueueMs > 9000L // 9 seconds
                ) && lastEnqueueTimestampMs.compareAndSet(lastEnqueueMs, nowMs)

        Timber.tag(TAG)
            .i("limitedEnqueueUniqueWork is: running=$running / enqueued=$enqueued / blocked=$blocked / expired=$expired")

        // Running work with nothing queued gets APPEND, so the new request chains after it.
        // Running work with queued or blocked work gets KEEP. Otherwise KEEP applies inside the
        // 9-second window and REPLACE applies after it.
        val policy = when {
            running && (!enqueued && !blocked) -> ExistingWorkPolicy.APPEND
            running && (enqueued || blocked) -> ExistingWorkPolicy.KEEP
            !expired -> ExistingWorkPolicy.KEEP
            else -> ExistingWorkPolicy.REPLACE
        }
        Timber.tag(TAG).i("ChatSync enqueued with policy $policy")

        val request = workRequestBuilder.addTag(tag).build()
        enqueueUniqueWork(workerName, policy, request)

        // Only APPEND and REPLACE requests are followed for the retry flag.
        if (policy != ExistingWorkPolicy.KEEP)
            observeWork(request.id)
    }
}
