/*
 * Schedules status synchronization as WorkManager jobs and schedules them again when a finished
 * job asks for another attempt. A StatusSyncDto is flattened into work input data and wrapped in a
 * one-time request that needs a connected network and backs off linearly. That request is enqueued
 * as unique work. Each enqueue also starts watching that request's WorkInfo. When the work
 * succeeds with NEED_RETRY set in its output, that output becomes the input of a new request, so
 * the cycle repeats until a worker reports no retry.
 */
package ru.mivitra.component.domain.interactor.chat.sync.statuses

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.renmeto.rxworkmanagerobservers.extensions.WorkManagerRxHelper

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import ru.mivitra.component.domain.interactor.chat.sync.WorkerBasedSync
import ru.mivitra.component.domain.interactor.message.StatusSyncDto

import timber.log.Timber

class WorkerBasedStatusSync(workManager: WorkManager) : WorkerBasedSync(workManager), StatusSync {

    /**
     * Built lazily once and shared by every request this class creates.
     */
    override val workerConstraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    /**
     * Nothing is enqueued until the Completable is subscribed. The enqueue then blocks on
     * WorkManager, so the thread it runs on is whichever scheduler the caller subscribes on.
     */
    override fun enqueueSyncByHindex(statusSyncDto: StatusSyncDto): Completable =
        Completable.fromAction {
            Timber.tag(TAG)
                .i("WorkerBasedStatusSync.enqueueSyncByHindex($statusSyncDto): enqueueing task")
            val data = Data.Builder()
                .putAll(statusSyncDto.toMap)
                .build()
            enqueueSyncByHindexInternal(data)
        }

    private fun enqueueSyncByHindexInternal(data: Data) {
        // Linear backoff spaces retries at 10, 20, 30 seconds and so on, growing by 10 seconds per
        // run attempt.
        val workRequest = OneTimeWorkRequestBuilder<StatusSyncWorker>()
            .setConstraints(workerConstraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .setInputData(
                Data.Builder()
                    .putAll(data)
                    .build()
            )
        // All status requests share one unique name and tag. A new request is therefore chained
        // after the existing one, or replaces it if that one failed or was cancelled.
        workManager.limitedEnqueueUniqueWork(
            workerName = "Torronor:StatusSyncWorker",
            workRequestBuilder = workRequest,
            tag = "Torronor:UpdateStatuses"
        )
    }

    /**
     * takeUntil ends the stream at the first finished state. The filter then lets only SUCCEEDED
     * through, so failed or cancelled runs never trigger a new enqueue. Errors are only logged.
     */
    private fun observeWork(id: UUID) {
        WorkManagerRxHelper.getWorkInfoByIdObservable(workManager, id)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .takeUntil { it.state.isFinished }
            .doOnError {
                Timber.tag(TAG).i("WorkerBasedStatusSync.getWorkDatasByTagObservable(): resuming")
            }
            .doOnDispose {
                Timber.tag(TAG)
                    .w("WorkerBasedStatusSync.getWorkDatasByTagObservable(): DISPOSED")
            }
            .doOnSubscribe {
                Timber.tag(TAG)
                    .v("WorkerBasedStatusSync.getWorkDatasByTagObservable(): SUBSCRIBED")
            }
            .filter { it.state == WorkInfo.State.SUCCEEDED }
            .subscribeBy(
                onError = {
                    Timber.tag(TAG)
                        .e(it, "WorkerBasedStatusSync.getWorkDatasByTagObservable(): onError")
                },
                onComplete = {
                    Timber.tag(TAG)
                        .w("WorkerBasedStatusSync.getWorkDatasByTagObservable(): COMPLETED")
                },
                onNext = { workInfo ->
                    Timber.tag(TAG)
                        .w(
                            "WorkerBasedStatusSync.getWorkDatasByTagObservable(): " +
                                    "state=${workInfo.state} onNext ($workInfo)"
                        )
                    val data = workInfo.outputData
                    Timber.tag(TAG)
                        .w("WorkerBasedStatusSync.getWorkDatasByTagObservable(): data=$data")
                    val needRetry = data.getBoolean("NEED_RETRY", false)
                    val retryCount = data.getInt("RETRY_COUNT", 0)
                    if (needRetry) {
                        Timber.tag(TAG)
                            .w("WorkerBasedStatusSync.getWorkDatasByTagObservable(): reenqueueing attempt #$retryCount bcoz retry==true")
                        // The whole output, including RETRY_COUNT, is passed back as input, so the
                        // next worker run can read the count. This enqueue also starts a fresh
                        // observer.
                        enqueueSyncByHindexInternal(data)
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Holds the time of the last enqueue that found the 9-second window elapsed. The value 0 makes
     * the first call count as expired.
     */
    private val lastEnqueueTimestampMs = AtomicLong(0L)

    protected fun WorkManager.limitedEnqueueUniqueWork(
        workerName: String,
        tag: String,
        workRequestBuilder: OneTimeWorkRequest.Builder
    ) {
        // get() blocks the calling thread until WorkManager returns the infos for this tag.
        val workInfos = getWorkInfosByTag(tag).get()
        val running = workInfos.any { it.state == WorkInfo.State.RUNNING }
        val enqueued = workInfos.any { it.state == WorkInfo.State.ENQUEUED }
        val blocked = workInfos.any { it.state == WorkInfo.State.BLOCKED }
        // For example, with the last stamp at 1,000 ms and now at 11,000 ms, the 10,000 ms gap
        // exceeds 9,000 ms. The result is true, and the stamp moves to the current time.
        val expired =
            if (System.currentTimeMillis() - lastEnqueueTimestampMs.get() > 9_000L) {
                lastEnqueueTimestampMs.set(System.currentTimeMillis())
                true
            } else {
                false
            }
        Timber.tag(TAG)
            .i("limitedEnqueueUniqueWork is: running=$running / enqueued=$enqueued / blocked=$blocked / expired=$expired")
        val policy = ExistingWorkPolicy.APPEND_OR_REPLACE
        Timber.tag(TAG).i("ChatSync enqueued with policy $policy")
        val request = workRequestBuilder
            .addTag(tag)
            .build()
        enqueueUniqueWork(workerName, policy, request)
        // With the policy fixed to APPEND_OR_REPLACE, this check passes and every built request
        // gets an observer.
        if (policy != ExistingWorkPolicy.KEEP) {
            observeWork(request.id)
        }
    }

    companion object {
        /**
         * Log tag used by every Timber call in this class.
         */
        const val TAG = "STATUS_SYNC.WORKER"
    }
}
