/*
 * Implements BlackListRepo with no storage or network access. Each read emits one empty list and
 * then completes, each write completes at once, and no argument is looked at.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.repo.main

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.core.repo.contact.BlackListRepo

class BlackListStubRepo : BlackListRepo {
    /**
     * Observers get a single empty list followed by completion, never any later updates.
     */
    override fun observeBlackList(): Observable<List<BriefContactDto>> {
        return Observable.just(emptyList())
    }

    override fun requestAndUpdateBlackList(): Observable<List<String>> {
        return Observable.just(emptyList())
    }

    override fun update(msisdns: List<String>): Completable {
        return Completable.complete()
    }

    override fun blockMsisdn(msisdn: String): Completable {
        return Completable.complete()
    }

    override fun unblockMsisdn(msisdn: String): Completable {
        return Completable.complete()
    }
}
