/*
 * Two WorkManager extensions that read the states of a named unique work chain, choose an
 * ExistingWorkPolicy from them and enqueue a tagged one-time request. Each returns an Rx stream of
 * the new request's WorkInfo, or null when the existing work is kept. limitedEnqueueUniqueWork
 * always calls enqueueUniqueWork, while limitedOneSingleWork skips the call under KEEP.
 */
package ru.mivitra.shared.android.lib.worker.ext

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.renmeto.rxworkmanagerobservers.extensions.getWorkInfoByIdObservable

import io.reactivex.Observable

import timber.log.Timber

const val LOG_TAG = "WORKER/EXT"

fun WorkManager.limitedEnqueueUniqueWork(
        workerName: String, tag: String,
        workRequestBuilder: OneTimeWorkRequest.Builder
): Observable<WorkInfo>? {
    // The get() call blocks the calling thread until WorkManager answers the lookup.
    val list = getWorkInfosForUniqueWork(workerName).get()

    /*
        RUNNING
        ENQUEUED
        SUCCEEDED
        FAILED
        BLOCKED
        CANCELLED
    */
    val running = list.any { it.state == WorkInfo.State.RUNNING }
    val enqueued = list.any { it.state == WorkInfo.State.ENQUEUED }
    val blocked = list.any { it.state == WorkInfo.State.BLOCKED }
    val failed = list.any { it.state == WorkInfo.State.FAILED }
    val canceled = list.any { it.state == WorkInfo.State.CANCELLED }

    Timber.tag(LOG_TAG).i(
            "limitedEnqueueUniqueWork is ($tag, $workerName): " +
                    "running=$running / enqueued=$enqueued / blocked=$blocked / failed=$failed / canceled=$canceled / task=${list.firstOrNull()}"
    )

    val request = workRequestBuilder
            .addTag(tag)
            .build()

    // If work is running with nothing queued behind it, APPEND chains the new request after it. If
    // it is running and other work is enqueued or blocked, KEEP leaves the chain as is. Every
    // other case, such as no work or only finished, failed or cancelled entries, uses REPLACE. For
    // example, the states [RUNNING, ENQUEUED] give KEEP.
    val policy = when {
        running && !enqueued && !blocked -> ExistingWorkPolicy.APPEND
        running && (enqueued || blocked) -> ExistingWorkPolicy.KEEP
        else -> ExistingWorkPolicy.REPLACE
    }


    Timber.tag(LOG_TAG)
            .i("limitedEnqueueUniqueWork ($tag, $workerName) enqueued with policy $policy")

    // Under KEEP this request is still passed to WorkManager, which ignores it.
    enqueueUniqueWork(
            workerName,
            policy,
            request
    )

    // Under KEEP the new request never runs, so nothing is returned to observe.
    return when {
        policy != ExistingWorkPolicy.KEEP -> {
            getWorkInfoByIdObservable(request.id)
        }
        else -> null
    }
}

fun WorkManager.limitedOneSingleWork(
        workerName: String, tag: String,
        workRequestBuilder: OneTimeWorkRequest.Builder
): Observable<WorkInfo>? {
    val list = getWorkInfosForUniqueWork(workerName).get()
    val running = list.any { it.state == WorkInfo.State.RUNNING }

    val request = workRequestBuilder
            .addTag(tag)
            .build()

    // Only RUNNING matters here, so work that is enqueued or blocked but not running is replaced.
    val policy = when {
        running -> ExistingWorkPolicy.KEEP
        else -> ExistingWorkPolicy.REPLACE
    }

    Timber.tag(LOG_TAG)
            .i("WorkerBasedContactSync.limitedOneTimeWork ($tag, $workerName) enqueued with policy: $policy")

    if (policy != ExistingWorkPolicy.KEEP) {
        enqueueUniqueWork(
                workerName,
                policy,
                request
        )
    }

    return when {
        policy != ExistingWorkPolicy.KEEP -> {
            getWorkInfoByIdObservable(request.id)
        }
        else -> null
    }
}
