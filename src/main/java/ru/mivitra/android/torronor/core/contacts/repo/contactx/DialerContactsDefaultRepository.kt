/*
 * Serves dialer search from two sources. An empty query returns call-log entries enriched with
 * name, avatar and Torronor flag from the ContactX cache. Any other text searches the cache by
 * number and skips chat bots.
 */
package ru.mivitra.android.torronor.core.contacts.repo.contactx

import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.DialContactsDto
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.torronor.dialer.api.DialerContactsRepository

class DialerContactsDefaultRepository(
    private val callLogProvider: CallLogProvider,
    private val cacheDao: ContactXDCacheDao
) : DialerContactsRepository {
    override fun searchDialContacts(str: String): Single<List<DialContactsDto>> {
        return if (str.isEmpty()) {
            getRecentCalls()
        } else {
            searchRecentCallsAndContacts(str)
        }
    }

    private fun getRecentCalls(): Single<List<DialContactsDto>> {
        // 100 is the argument passed to getAllCalls. Each returned call is looked up in the cache
        // one at a time inside map, so there is one DAO query per call, run on the thread that
        // delivers the call list.
        return callLogProvider.getAllCalls(100)
            .map {

                it.map {
                    val cache = cacheDao.provideByMsisdn(it.msisdn)
                    // contactId comes from the call log entry, while name, avatar and isTorronor come
                    // from the cache row.
                    DialContactsDto(
                        msisdn = it.msisdn,
                        contactId = it.contactId,
                        displayName = cache.displayName,
                        avatarUri = cache.avatarThumbUri,
                        isTorronor = cache.isTorronor
                    )
                }

            }
    }

    private fun searchRecentCallsAndContacts(str: String): Single<List<DialContactsDto>> {
        return Single.defer {
            // The call log is not read on this path; only cache rows matching the number text are
            // returned, and Single.defer delays the query until subscription.
            cacheDao.searchByMsisdn(str)
                .mapNotNull {
                    if (it.isChatBot)
                        null
                    else
                        DialContactsDto(
                            contactId = it.contactId.acpContactId,
                            msisdn = it.msisdn,
                            displayName = it.displayName,
                            avatarUri = it.avatarThumbUri,
                            isTorronor = it.isTorronor
                        )
                }
                .let { Single.just(it) }
        }
    }
}
