/*
 * Turns a stream of plib events into a Completable for one contact delete request. observe picks
 * the first event matching this handler's type and id, wraps it as a CS_DelContacts_Rsp and checks
 * it with assertErrors. processResponse then logs it and maps its result code to completion or a
 * RequestError.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Completable
import io.reactivex.Observable

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plibwrapper.CS_DelContacts_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

import timber.log.Timber

class DeleteContactsAction(urid: Long) :
    ContactServiceActionHandler(TorronorAPI_Ind.CS_DelContacts_Rsp, urid) {
    fun observe(events: Observable<PlibEvent>): Completable =
        events
            .filter(::byTypeAndId)
            .firstOrError()
            .map { CS_DelContacts_Rsp(it.rawObject) }
            .map {
                assertErrors(it.rsp)
                it
            }
            .flatMapCompletable(::processResponse)

    private fun processResponse(rsp: CS_DelContacts_Rsp): Completable {
        Timber.tag("PLIB/RX")
            .d("CS_DelContacts_Rsp $rsp, (${rsp.rsp})/($rsp)")
        // The raw result is converted to the enum so it can be compared with ok below.
        val code = TorronorAPI_Result.swigToEnum(rsp.rsp)
        return when (code) {
            TorronorAPI_Result.ok -> Completable.complete()
            else ->
                Completable.error(TorronorException.RequestError("Plib error response $code on DelContacts action"))
        }
    }
}
