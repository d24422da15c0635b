/*
 * Keeps the local black list in step with the backend and exposes blocked contacts from the
 * contact cache. Observing maps each emitted list of blocked cache rows to brief DTOs. Refreshing
 * fetches the server list, stores it locally and then emits that same list. Block and unblock
 * change a single number in the local DAO only, without calling the backend.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.repo.main

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao.BlackListDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.core.repo.contact.BlackListRepo

/**
 * Содержит логику работы с чёрным списком:
 * blockMsisdn добавляет номер в чёрный список, unblockMsisdn удаляет его оттуда
 */
class ContactXBlackListRepo(
    private val blackListDao: BlackListDao,
    private val contactxDCacheDao: ContactXDCacheDao,
    private val contactService: TorronorBackend.ContactService
) : BlackListRepo {

    override fun observeBlackList(): Observable<List<BriefContactDto>> {
        return contactxDCacheDao.observeBlockedContacts().map { ContactXUtils.getToBriefContactDtos(it) }
    }

    override fun requestAndUpdateBlackList(): Observable<List<String>> {
        // If writing the local list fails, onErrorComplete swallows that failure, so the fetched
        // list is still emitted. A backend error still reaches the subscriber.
        return contactService.blacklistGet().toObservable().flatMap { msdinList ->
            return@flatMap update(msdinList).onErrorComplete()
                .andThen(Observable.just(msdinList))
        }
    }

    override fun update(msisdns: List<String>): Completable {
        // Replaces the whole stored list with the given one. As with the other writes here, the
        // DAO call runs only when the Completable is subscribed.
        return Completable.fromCallable {
            blackListDao.updateAllMsisdns(newList = msisdns)
            Unit
        }
    }

    override fun blockMsisdn(msisdn: String): Completable {
        return Completable.fromAction {
            blackListDao.addMsisdns(listOf(msisdn))
        }
    }

    override fun unblockMsisdn(msisdn: String): Completable {
        return Completable.fromAction {
            blackListDao.deleteMsisdns(listOf(msisdn))
        }
    }

}
