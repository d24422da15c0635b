/*
 * Waits for the response to a profile update that was already sent under requestId, and turns it
 * into a Completable. Matching events pass through a timeout, and the first one is wrapped as
 * CS_PutMe_Rsp and checked with assertErrors. An ok result replaces SessionModel.accountInfo with
 * the account info from the response.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.CS_PutMe_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import timber.log.Timber

class SetAccountProfileAction(
    val name: String?,
    val avatarId: Long?,
    val language: String?,
    requestId: Long
): ContactServiceActionHandler(TorronorAPI_Ind.CS_PutMe_Rsp, requestId) {
    /**
     * firstOrError fails the Completable if the stream ends before a matching event arrives, and
     * only the first match is used.
     */
    fun observe(events: Observable<PlibEvent>): Completable =
        events
            .filter(::byTypeAndId)
            .adapterTimeout { requestId }
            .firstOrError()
            .map { CS_PutMe_Rsp(it.rawObject) }
            .map { response -> response.also { assertErrors(it.rsp) }}
            .flatMapCompletable { processResponse(it) }

    private fun processResponse(rsp: CS_PutMe_Rsp): Completable {
        Timber.tag("PLIB/RX").d("CS_PutMe_Rsp: rsp == ${rsp.rsp}")
        // Any result other than ok becomes a RequestError that names the requested name and
        // avatarId but not language.
        return when (val result = TorronorAPI_Result.swigToEnum(rsp.rsp)) {
            TorronorAPI_Result.ok -> {
                SessionModel.accountInfo = rsp.toAccountInfo()
                Completable.complete()
            }
            else -> Completable.error(TorronorException.RequestError(
                "Account profile name (\"$name\") and avatar_id ($avatarId) are no set, error ($result)"
            ))
        }
    }
}
