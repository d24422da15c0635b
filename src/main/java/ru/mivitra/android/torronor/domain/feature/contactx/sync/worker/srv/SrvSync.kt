/*
 * Waits for an online session and then, on the io scheduler, runs one sync pass. trySync clears
 * and pulls through the strategy, runs a quick avatar sync, then drains the remote queue in
 * batches. Explicit sends, deletes and implicit sends are each filtered by the outgoing number
 * check and pushed or deleted through the strategy. Each group is dequeued only when its call
 * returns true. The loop ends on an empty batch or any failure, and a final pull follows.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.db.ContactXRemoteQueueDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.ContactXRemoteSyncQueue
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.SyncAction
import ru.mivitra.android.torronor.domain.feature.contactx.sync.api.ContactXSyncController
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.SrvNumberOutFilterUseCase
import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import timber.log.Timber

class SrvSync(
    private val remoteQueueDb: ContactXRemoteQueueDbComponent,
    private val syncStrategy: SrvSyncStrategy,
    private val contactXSyncController: ContactXSyncController,
    private val numberOutFilter: SrvNumberOutFilterUseCase,
) {
    private var disposable: Disposable? = null

    /**
     * If the session does not come online within 60 seconds, this fails with a timeout error and
     * trySync never runs; the emitted value is discarded, so only its arrival gates the sync.
     */
    fun syncCompletable(): Completable = SessionModel.waitOnlineNotExclusive()
        .timeout(60, TimeUnit.SECONDS, Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .ignoreElement()
        .andThen(Completable.fromAction { trySync() })

    private fun trySync() {
        Timber.tag(TAG).i("trySync() started")
        // These run before the queue is drained, so the strategy is cleared and refilled by the
        // pull before any queued local changes are sent.
        syncStrategy.deleteAll()
        syncStrategy.pull()
        contactXSyncController.quickAvatarSync()
        var more: Boolean
        do {
            // Each pass requests one batch with a limit of 50; the three filters below split that
            // single batch by action and implicit flag.
            val queuedItems = remoteQueueDb.remoteSyncQueueDao().enqueueAndGetItems(50)
            Timber.tag(TAG).d("sync(): total items: ${queuedItems.size}")
            Timber.tag(TAG).v("sync():\n${queuedItems.joinToString("\n")}")

            val sendQueuedItems = queuedItems.filter { it.action == SyncAction.SEND && !it.isImplicit }
            val syncSendResult = syncSend(sendQueuedItems)
            Timber.tag(TAG).i("syncSend result == $syncSendResult")
            if (syncSendResult) {
                remoteQueueDb.remoteSyncQueueDao().dequeueSentExplicitItems()
            }

            // Deletes are taken regardless of the implicit flag.
            val deleteQueuedItems = queuedItems.filter { it.action == SyncAction.DELETE }
            val syncDeleteResult = syncDelete(deleteQueuedItems)
            Timber.tag(TAG).i("syncDelete result == $syncDeleteResult")
            if (syncDeleteResult) {
                remoteQueueDb.remoteSyncQueueDao().dequeueDeletedItems()
            }

            val syncImplicitSendQueuedItems = queuedItems.filter { it.action == SyncAction.SEND && it.isImplicit }
            val syncImplicitResult = syncImplicit(syncImplicitSendQueuedItems)
            Timber.tag(TAG).i("syncImplicit result == $syncImplicitResult")
            if (syncImplicitResult) {
                remoteQueueDb.remoteSyncQueueDao().dequeueSentImplicitItems()
            }

            // Example: a full batch where all three results are true loops again. An empty batch,
            // or one where any step returned false, stops the loop, so the failed group is not
            // dequeued in this run.
            more = queuedItems.isNotEmpty() && syncSendResult && syncDeleteResult && syncImplicitResult
        } while (more)

        // Pulls again after the loop, whether it ended on an empty batch or on a failure.
        syncStrategy.pull()
    }

    // Pushes explicit contacts whose numbers pass the outgoing filter; nothing to push counts as success
    private fun syncSend(sendQueuedItems: List<ContactXRemoteSyncQueue>): Boolean {
        // takeIf runs before map, so a batch emptied by the number filter yields null and the push
        // is skipped.
        val contacts = sendQueuedItems
            .filter { numberOutFilter(it.msisdn) }
            .takeIf { it.isNotEmpty() }
            ?.map {
                Contact.Regular(
                    msisdn = it.msisdn,
                    username = it.name.displayName,
                    firstName = it.name.firstName,
                    lastName = it.name.lastName,
                )
            }
        Timber.tag(TAG).v("syncSend: push:\n${contacts?.joinToString("\n") ?: " nothing"}")
        return contacts?.let { syncStrategy.push(it) } ?: true
    }

    private fun syncDelete(deleteQueuedItems: List<ContactXRemoteSyncQueue>): Boolean {
        // Only the number is sent for a delete. When no item passes the filter, delete is not
        // called and the result is true.
        val contacts = deleteQueuedItems
            .filter { numberOutFilter(it.msisdn) }
            .map { Contact.Regular(msisdn = it.msisdn) }
            .takeIf { it.isNotEmpty() }
        Timber.tag(TAG).v("syncDelete: delete:\n${contacts?.joinToString("\n") ?: " nothing"}")
        return contacts?.let { syncStrategy.delete(it) } ?: true
    }

    private fun syncImplicit(sendQueuedItems: List<ContactXRemoteSyncQueue>): Boolean {
        // Follows the same path as syncSend, but each contact is marked implicit; an empty
        // filtered list returns true without a push.
        val contacts = sendQueuedItems
            .filter { numberOutFilter(it.msisdn) }
            .takeIf { it.isNotEmpty() }
            ?.map {
                Contact.Regular(
                    msisdn = it.msisdn,
                    username = it.name.displayName,
                    firstName = it.name.firstName,
                    lastName = it.name.lastName,
                    implicit = true,
                )
            }
        Timber.tag(TAG).v("syncImplicit: push:\n${contacts?.joinToString("\n") ?: " nothing"}")
        return contacts?.let { syncStrategy.push(it) } ?: true
    }

    companion object {
        private const val TAG = "CONTACTX/SRV"
    }
}
