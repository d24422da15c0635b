/*
 * Base RxWorker that encodes the sync outcome and retry state as output Data. Retry count, retry
 * flag and timeout are read lazily from input Data. The three result helpers stamp flags onto one
 * shared builder, so values written by an earlier helper call stay in later results from the same
 * worker.
 */
package ru.mivitra.component.domain.interactor.chat.sync

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

// Results are always success; the sync state is reported in the output Data
abstract class SyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    protected val outputDataBuilder = androidx.work.Data.Builder()
    protected val outputData get() = outputDataBuilder.build()

    /**
     * Missing keys fall back to 0, false and 0, which is how a first run looks.
     */
    protected val retryCount: Int by lazy {
        inputData.getInt(DATA_TAG_RETRY_COUNT, 0)
    }

    protected val needRetry: Boolean by lazy {
        inputData.getBoolean(DATA_TAG_NEED_RETRY, false)
    }

    protected val retryTimeoutMs: Long by lazy {
        inputData.getLong(DATA_TAG_RETRY_TIMEOUT_MS, 0)
    }

    companion object {
        const val DATA_TAG_RETRY_COUNT = "RETRY_COUNT"
        const val DATA_TAG_RETRY_TIMEOUT_MS = "RETRY_TIMEOUT_MS"
        const val DATA_TAG_NEED_RETRY = "NEED_RETRY"
        const val DATA_TAG_SYNC_FAILED = "SYNC_FAILED"
    }

    open fun syncDone(): Result {
        val data = outputDataBuilder
            .putBoolean(DATA_TAG_SYNC_FAILED, false)
            .putBoolean(DATA_TAG_NEED_RETRY, false)
            .build()

        return Result.success(data)
    }

    /**
     * Example: input RETRY_COUNT 2 gives output RETRY_COUNT 3 and RETRY_TIMEOUT_MS 1500, with
     * other input keys carried along.
     */
    open fun syncRetry(): Result {
        // Input data is copied first so the new retry values are not overwritten by the old ones
        val data = outputDataBuilder
            .putAll(inputData)
            .putBoolean(DATA_TAG_SYNC_FAILED, false)
            .putBoolean(DATA_TAG_NEED_RETRY, true)
            .putInt(DATA_TAG_RETRY_COUNT, retryCount + 1)
            .putLong(DATA_TAG_RETRY_TIMEOUT_MS, getNextRetryTimeoutMs())
            .build()

        return Result.success(data)
    }

    open fun syncFailed(): Result {
        val data = outputDataBuilder
            .putBoolean(DATA_TAG_SYNC_FAILED, true)
            .putBoolean(DATA_TAG_NEED_RETRY, false)
            .build()

        return Result.success(data)
    }

    /**
     * This is 1000 + 500 = 1500 ms, so the timeout does not grow between retries unless a subclass
     * overrides it.
     */
    open fun getNextRetryTimeoutMs(): Long {
        return TimeUnit.SECONDS.toMillis(1) + TimeUnit.MILLISECONDS.toMillis(500)
    }
}
