/*
 * Runs a contact sync by calling ContactXSyncController.onSrvChanges when the returned Completable
 * is subscribed, and turns anything it throws into the Completable's error.
 */
package com.symelio.tcell.sync

import io.reactivex.Completable
import ru.mivitra.android.torronor.domain.feature.contactx.sync.api.ContactXSyncController
import ru.mivitra.torronor.appbase.synchronization.ContactSynchronizationTask

/**
 * All syncing logic here: [ContactXSyncController]
 */
class ContactXContactSynchronizationTask(
    private val contactXSyncController: ContactXSyncController,
) : ContactSynchronizationTask {
    override fun execute(): Completable {
        // Nothing runs at execute time, and each subscription runs the sync again.
        return Completable.defer {
            Completable.fromAction { contactXSyncController.onSrvChanges() }
        }
    }
}
