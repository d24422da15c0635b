/*
 * Waits for the contact service's reply to a get-me request whose id is given at construction, and
 * turns that reply into the account profile. observe sends no request itself. It takes the first
 * matching event, wraps its raw object as a CS_GetMe_Rsp and passes it to processResponse. On
 * success, processResponse also stores the converted account info in SessionModel before emitting
 * the profile.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.session.Account
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plibwrapper.CS_GetMe_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import timber.log.Timber

class GetAccountProfileAction(urid: Long) :
    ContactServiceActionHandler(TorronorAPI_Ind.CS_GetMe_Rsp, urid) {

    /**
     * firstOrError keeps only the first event that byTypeAndId accepts, and it fails if the stream
     * completes before one arrives; assertErrors runs on the raw result code before
     * processResponse branches on it.
     */
    fun observe(events: Observable<PlibEvent>): Single<Account.Profile> = events.filter { byTypeAndId(it) }
        .firstOrError()
        .map { CS_GetMe_Rsp(it.rawObject) }
        .map { it.also { assertErrors(it.rsp) } }
        .flatMap { processResponse(it) }

    /**
     * Logs the contact fields, then maps the result code to an outcome: ok emits the profile,
     * while not_found and every other code become a RequestError.
     */
    private fun processResponse(rsp: CS_GetMe_Rsp): Single<Account.Profile> {
        Timber.tag("PLIB/RX").d(
            "CS_GetMe_Rsp: ${rsp.rsp}, name:${rsp.contact.name} (${rsp.contact.fname}/${rsp.contact.lname}), avatar: (${rsp.contact.avatar})"
        )
        Timber.tag("PLIB/RX").d("CS_GetMe_Rsp: phones:${rsp.contact.phones.toList()}")
        Timber.tag("PLIB/RX").d("CS_GetMe_Rsp: emails:${rsp.contact.email.toList()}")
        Timber.tag("PLIB/RX").d(
            "CS_GetMe_Rsp: org: ${rsp.contact.organization.department} ${rsp.contact.organization.position}"
        )
        var result: Single<Account.Profile>
        when (TorronorAPI_Result.swigToEnum(rsp.rsp)) {
            TorronorAPI_Result.ok -> {
                val accountInfo = rsp.toAccountInfo()
                // The session's account info is replaced before the Single is built, so a
                // subscriber only receives the profile once SessionModel already holds it.
                SessionModel.accountInfo = accountInfo
                result = Single.just(accountInfo.profile)
            }
            TorronorAPI_Result.not_found -> {
                result = Single.error(
                    TorronorException.RequestError("Account profile doesn't exist").firstLog()
                )
            }
            else -> {
                // Covers every code except ok and not_found; the message gives both the raw number
                // and its enum name.
                result = Single.error(
                    TorronorException.RequestError("Unexpected error from Contact Service ${rsp.rsp} (${TorronorAPI_Result.swigToEnum(rsp.rsp)})").firstLog()
                )
            }
        }
        return result
    }

}
