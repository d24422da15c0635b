/*
 * Schedules ContactXBotSyncWorker as unique one-time work under a fixed name.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.api.ContactXBotSync
import java.util.concurrent.TimeUnit

class DefaultContactXBotSync(
    private val workManager: WorkManager,
) : ContactXBotSync {

    override fun enqueue() {
        workRequestBuilder()
            .run {
                // With KEEP, if work named CONTACTX_BOT_SYNC is already pending or running, the
                // new request is dropped. Repeated enqueue calls therefore do not stack.
                workManager.enqueueUniqueWork(
                    "CONTACTX_BOT_SYNC",
                    ExistingWorkPolicy.KEEP,
                    this.build(),
                )
            }
    }

    /**
     * Returns the unbuilt builder so callers can adjust or chain it. Linear backoff starting at 10
     * seconds is used only if the worker asks for a retry.
     */
    override fun workRequestBuilder(): OneTimeWorkRequest.Builder = OneTimeWorkRequestBuilder<ContactXBotSyncWorker>()
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
}
