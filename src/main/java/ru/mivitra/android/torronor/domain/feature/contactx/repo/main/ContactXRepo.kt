/*
 * Looks up a brief contact by phone number in the contact cache. It picks one of two DAO lookups
 * by the shape of the number and otherwise falls back to a newly built implicit contact.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.repo.main

import io.reactivex.Single
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.createImplicit
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.factory
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.core.repo.contact.ContactsRepo

/**
 * Реализует интерфейс [ContactsRepo] для providing контактов из ContactX
 */
class ContactXRepo(
    private val cacheDao: ContactXDCacheDao
) : ContactsRepo {

    override fun getByMsisdn(msisdn: String): Single<BriefContactDto> {
        // The DAO is read again on each subscription, and any exception it throws is delivered as
        // an error signal.
        return Single.defer {
            // An 11-digit number starting with 7 or 993 goes to provideByMsisdn. Any other number,
            // for example 12345, is looked up by number, and if nothing is found an implicit
            // contact is built for it.
            val implicitContact = if (msisdn.length == 11 && (msisdn.startsWith("7") || msisdn.startsWith("993"))) {
                cacheDao.provideByMsisdn(msisdn)
            } else {
                cacheDao.getContactByNumber(msisdn) ?: ContactXDCache.factory.createImplicit(msisdn)
            }
            return@defer Single.just(ContactXUtils.getToBriefContactDto(implicitContact))
        }
    }
}
