/*
 * Schedules the srv contact sync: enqueue submits a one-time ContactXSyncWorker request, built by
 * workRequestBuilder, as unique work under one fixed name.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.ContactXSrvSync
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class DefaultContactXSrvSync(
    private val workManager: WorkManager,
) : ContactXSrvSync {

    override fun enqueue() {
        Timber.tag("CONTACTX/WORK").wtf("SRV sync enqueued")
        val workRequest = workRequestBuilder().build()
        // With KEEP, a pending or running sync under this name stays in place and this request is
        // dropped, so repeated calls never queue two syncs at once.
        workManager.enqueueUniqueWork(WORK_NAME_SRV_SYNC, ExistingWorkPolicy.KEEP, workRequest)
    }

    /**
     * Empty constraints let the worker run at any time, and retries back off linearly: 10 s, 20 s,
     * 30 s.
     */
    override fun workRequestBuilder(): OneTimeWorkRequest.Builder {
        return OneTimeWorkRequest.Builder(ContactXSyncWorker::class.java)
                .setConstraints(
                        Constraints.Builder()
                                .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
    }

    private companion object {
        private const val WORK_NAME_SRV_SYNC = "CONTACTX_SRV_SYNC"
    }
}
