/*
 * Implements CalendarSync by enqueueing a one-time CalendarSyncWorker request through WorkManager
 * under a fixed work name and tag. The request waits for a connected network, and retries use
 * linear backoff. enqueueCalendarSync wraps the enqueue in Completable.fromAction, so nothing is
 * enqueued until subscription, and each subscription enqueues again.
 */
package ru.mivitra.torronor.shared.android.caldav.utils.synchronization

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import ru.mivitra.component.domain.interactor.chat.sync.WorkerBasedSync
import ru.mivitra.shared.android.lib.worker.ext.limitedEnqueueUniqueWork

class CalendarSynchronization(workManager: WorkManager) : WorkerBasedSync(workManager), CalendarSync, KoinComponent {

    override fun enqueueCalendarSync(): Completable {
        return Completable.fromAction {
            enqueueCalendarSyncInternal()
        }
    }

    private fun enqueueCalendarSyncInternal() {
        OneTimeWorkRequest.Builder(CalendarSyncWorker::class.java)
                .setConstraints(workerConstraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .let {
                    // The unbuilt request builder is passed on together with the unique work name
                    // and tag.
                    workManager.limitedEnqueueUniqueWork(
                            WORKER_NAME,
                            CALENDAR_SYNC_WORKER_TAG,
                            it)
                }
    }

    /**
     * Built once on first access and shared by every request this instance enqueues.
     */
    override val workerConstraints by lazy {
        Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
    }

    companion object {
        const val WORKER_NAME = "Torronor:CalendarSyncWorker"
        const val CALENDAR_SYNC_WORKER_TAG = "Torronor:UpdateCalendars"
    }
}
