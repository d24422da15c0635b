/*
 * Implements the private sync strategy. Push, pull, delete and profile pull are delegated to a
 * wrapped CorporateSyncStrategy. Only deleteAll is handled here, and it is gated on the stored
 * history index.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.personal

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.CorporateSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.contacts.Contact
import timber.log.Timber

class PrivateSyncStrategy(
    private val commonSyncStrategy: CorporateSyncStrategy,
    private val contactService: TorronorBackend.ContactService,
    private val srvDb: ContactXSrvDbComponent
) : SrvSyncStrategy {

    companion object {
        private const val TAG = "CONTACTX/SYNC/PRIVATE"
    }

    override fun push(contacts: List<Contact.Regular>): Boolean =
        commonSyncStrategy.push(contacts)

    override fun pull() {
        // This hindex only feeds the log line and does not change what pull does.
        val hindex = srvDb.srvContactsHindexDao().get()
        Timber.tag(TAG).d("pull(): hindex=$hindex.")
        commonSyncStrategy.pull()
    }

    override fun delete(contacts: List<Contact.Regular>) =
        commonSyncStrategy.delete(contacts)

    override fun pullProfile(msisdn: String) =
        commonSyncStrategy.pullProfile(msisdn)

    /**
     * A nonzero stored hindex returns true without calling the backend. Otherwise this blocks the
     * calling thread on contactsDeleteAll. Completion yields true, while an error is logged and
     * yields false.
     */
    override fun deleteAll(): Boolean =
        if (srvDb.srvContactsHindexDao().get() != 0L) true
        else contactService
            .contactsDeleteAll()
            .doOnError { Timber.tag(TAG).e("deleteAll(): ${it.localizedMessage}") }
            .doOnComplete { Timber.tag(TAG).i("deleteAll(): done.") }
            .toSingleDefault(true)
            .onErrorReturnItem(false)
            .blockingGet()

}
