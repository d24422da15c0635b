/*
 * Schedules contact sync as WorkManager chains and keeps a record of which kinds of sync are
 * already waiting in the current chain. Start and the acp and srv change events build chains under
 * one shared unique work name, each ending with avatar sync, while quick avatar sync runs under
 * its own name. Each request first passes proposeTask, which asks WorkManager whether that unique
 * work is running or enqueued and then drops a repeat, appends to the live chain, or starts a
 * fresh record. Both steps are synchronized and block on WorkManager futures, so a caller waits
 * until its work is enqueued.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.impl.main

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery

import java.util.concurrent.ConcurrentLinkedQueue

import ru.mivitra.android.torronor.domain.feature.contactx.sync.api.ContactXSyncController
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.ContactXAcpSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.api.ContactXAvatarSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.api.ContactXBotSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.ContactXSrvSync

import timber.log.Timber

/**
 * Chains the bot, srv, acp and avatar sync works as unique WorkManager work.
 *
 * @see [ContactXSyncController]
 */
internal class ContactXSyncControllerMain(
    private val acpSync: ContactXAcpSync,
    private val avatarSync: ContactXAvatarSync,
    private val srvSync: ContactXSrvSync,
    private val botSync: ContactXBotSync,
    private val workManager: WorkManager,
) : ContactXSyncController {

    /** Tasks appended to the current work chain. */
    private val tasksQueue = ConcurrentLinkedQueue<Task>()

    override fun onStart() = enqueueTask(Task.FULL, this::enqueueFullSync)
    override fun onAcpChanges() = enqueueTask(Task.ACP, this::enqueueAcpSync)
    override fun onSrvChanges() = enqueueTask(Task.SRV, this::enqueueSrvSync)
    override fun quickAvatarSync() = enqueueTask(Task.QAV, this::enqueueAvatarSync)

    /** Enqueues the task's works and waits for the enqueue result, unless the task is rejected. */
    @Synchronized
    private fun enqueueTask(
        task: Task,
        workEnqueueer: (ExistingWorkPolicy) -> WorkContinuation?,
    ) {
        // The get() call blocks until WorkManager has recorded the chain; when proposeTask returns
        // null, no work is built or enqueued.
        proposeTask(task)?.let { workEnqueueer(it)?.enqueue()?.result?.get() }
    }

    /**
     * Registers the task in the queue and returns the [ExistingWorkPolicy] for enqueueing its works,
     * or null when the task is already appended to an active chain.
     */
    @Synchronized
    private fun proposeTask(task: Task): ExistingWorkPolicy? {
        val containsTask = tasksQueue.contains(task)
        // QAV is checked against its own unique name and the other tasks against the shared chain,
        // so a running quick avatar sync never causes a full, acp or srv request to be appended or
        // dropped.
        val hasAnotherActiveTask = when {
            (task != Task.QAV && countActiveTasks(UNIQUE_WORK_NAME) > 0)
            || (task == Task.QAV && countActiveTasks(QUICK_AVATAR_SYNC_WORK_NAME) > 0)
            -> true
            else -> false
        }
        // Example: FULL is running and the queue is [FULL]; onAcpChanges appends, giving [FULL,
        // ACP]; a second onAcpChanges is dropped; once nothing is active, onSrvChanges clears FULL
        // and ACP and leaves [SRV].
        return when {
            (containsTask && hasAnotherActiveTask) -> {
                Timber.tag(TAG)
                    .w("keep chain [${tasksQueue.joinToString(",")}], $task already appended")
                null
            }
            (hasAnotherActiveTask) -> {
                Timber.tag(TAG).w("append $task to active chain [${tasksQueue.joinToString(",")}]")
                // APPEND_OR_REPLACE attaches the new works after the existing chain, or replaces
                // that chain if it failed or was cancelled; apply records the task and still
                // returns the policy.
                ExistingWorkPolicy.APPEND_OR_REPLACE.apply { tasksQueue.offer(task) }
            }
            else -> {
                Timber.tag(TAG)
                    .w("start new chain with $task [${tasksQueue.joinToString(",")}]")
                ExistingWorkPolicy.APPEND_OR_REPLACE.apply {
                    // Only entries of the same kind are cleared: a QAV start removes QAV entries,
                    // and any other start removes FULL, ACP and SRV entries, so the two records
                    // stay independent.
                    tasksQueue.removeAll { (it == Task.QAV) == (task == Task.QAV) }
                    tasksQueue.offer(task)
                }
            }
        }
    }

    /**
     * Blocks on the WorkInfo future; works held behind a predecessor are BLOCKED and not counted,
     * so a chain counts as active while one of its works is enqueued or running.
     */
    private fun countActiveTasks(taskUniqueName: String): Int = workManager.getWorkInfos(
        WorkQuery.Builder.fromUniqueWorkNames(listOf(taskUniqueName))
            .build()
    )
        .get().count { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
        .also { Timber.tag(TAG).i("countActiveTasks(): running+enqueued=$it") }

    private fun enqueueFullSync(policy: ExistingWorkPolicy): WorkContinuation {
        Timber.tag(TAG).d("enqueueFullSync($policy)")
        // The order is bot, then acp, then srv, then avatar: the address book is read before the
        // server step, so the server step sends what it queued (on first start as well).
        return workManager.beginUniqueWork(UNIQUE_WORK_NAME, policy, botSync.workRequestBuilder().build())
            .then(acpSync.workRequestBuilder().build())
            .then(srvSync.workRequestBuilder().build())
            .then(avatarSync.workRequestBuilder().build())
    }

    /**
     * Starts at the acp step, so bot sync is skipped; srv and avatar sync still follow.
     */
    private fun enqueueAcpSync(policy: ExistingWorkPolicy): WorkContinuation {
        Timber.tag(TAG).i("enqueueAcpSync($policy)")
        return workManager.beginUniqueWork(UNIQUE_WORK_NAME, policy, acpSync.workRequestBuilder().build())
            .then(srvSync.workRequestBuilder().build())
            .then(avatarSync.workRequestBuilder().build())
    }

    /**
     * Runs only the server step, followed by avatar sync.
     */
    private fun enqueueSrvSync(policy: ExistingWorkPolicy): WorkContinuation {
        Timber.tag(TAG).w("enqueueSrvSync($policy)")
        return workManager.beginUniqueWork(UNIQUE_WORK_NAME, policy, srvSync.workRequestBuilder().build())
            .then(avatarSync.workRequestBuilder().build())
    }

    private fun enqueueAvatarSync(policy: ExistingWorkPolicy): WorkContinuation {
        Timber.tag(TAG).d("enqueueAvatarSync($policy)")
        // Uses its own unique name and a single work with the QUICK input flag set to true, so it
        // neither joins nor waits on the main chain.
        return workManager.beginUniqueWork(
            QUICK_AVATAR_SYNC_WORK_NAME,
            policy,
            avatarSync.workRequestBuilder()
                .setInputData(Data.Builder().putBoolean("QUICK", true).build())
                .build()
        )
    }

    companion object {
        private const val TAG = "CONTACTX/SYNC/MAIN"
        /**
         * Shared by the full, acp and srv chains, which lets a later request append to an earlier
         * one.
         */
        private const val UNIQUE_WORK_NAME = "CONTACTX_ON_START_SYNC"
        private const val QUICK_AVATAR_SYNC_WORK_NAME = "QUICK_AVATAR_SYNC_WORK"
    }

    /**
     * QAV is kept apart from the other three, both in the activity check and in the queue
     * clearing.
     */
    private enum class Task {FULL, ACP, SRV, QAV}
}
