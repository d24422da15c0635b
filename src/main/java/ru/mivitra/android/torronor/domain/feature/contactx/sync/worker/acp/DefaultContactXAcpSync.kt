/*
 * Schedules the contact sync worker as unique one-time work. enqueue builds its request from
 * workRequestBuilder, which returns the builder before build is called.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.ContactXAcpSync

class DefaultContactXAcpSync(
    private val workManager: WorkManager,
) : ContactXAcpSync {

    override fun enqueue() {
        val builder = workRequestBuilder()
        // With KEEP, the new request is dropped while work under this name is still enqueued or
        // running, so repeated calls do not stack syncs.
        workManager.enqueueUniqueWork(
            WORK_NAME_UNIQUE,
            ExistingWorkPolicy.KEEP,
            builder.build()
        )
    }

    override fun workRequestBuilder(): OneTimeWorkRequest.Builder {
        return OneTimeWorkRequest.Builder(ContactXAcpSyncWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
    }

    companion object {
        private const val WORK_NAME_UNIQUE = "CONTACTX_ACP_SYNC"
    }


}
