/*
 * Declares the contact profile's data operations as RxJava streams: fetching the blacklist,
 * blocking and unblocking by a Long id plus an optional string id, and looking up contacts.
 */
package ru.mivitra.contactprofile.domain.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.FullContactDTO
import ru.mivitra.torronor.core.dto.contact.BriefContactDto

interface ContactProfileRepository {

    fun requestBlackList(): Observable<List<String>>

    fun block(id: Long, optionalId: String?): Completable

    fun unblock(id: Long, optionalId: String?): Completable

    fun getContactFull(id: Long, optionalId: String?): Single<FullContactDTO>

    fun getBriefByMsisdn(msisdn: String): Single<BriefContactDto>

    /**
     * Unlike the others, this returns no stream, so callers get no completion or error signal.
     */
    fun logContact(acpId: Long, srvId: String?)

}
