/*
 * Schedules the avatar sync worker as one unique job that needs a network connection.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.api.ContactXAvatarSync

internal class DefaultContactXAvatarSync(private val workManager: WorkManager) : ContactXAvatarSync {

    override fun enqueue() {
        val workRequest = workRequestBuilder().build()
        // KEEP drops the new request while work named CONTACTX_AVATAR_SYNC is still pending or
        // running. No input data is set here, so the worker reads QUICK as false.
        workManager.enqueueUniqueWork("CONTACTX_AVATAR_SYNC", ExistingWorkPolicy.KEEP, workRequest)
    }

    override fun workRequestBuilder(): OneTimeWorkRequest.Builder {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Linear backoff adds 10 seconds to the delay on each retry: 10, 20, then 30 seconds.
        return OneTimeWorkRequest.Builder(ContactXAvatarSyncWorker::class.java).setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
    }
}
