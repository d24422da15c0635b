/*
 * Cancels a dial. It submits a CancelDial request through the PlibAdapter taken from Koin and
 * records the request id it gets back. It then waits on the event stream, under the adapter
 * timeout, for the first event that passes byTypeAndId, and reads it as a Cancel_Rsp. The reply
 * goes through the base result check and a null check before an ok result becomes Dial.Params.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.asResultInd
import ru.mivitra.cmp.plib.helpers.int
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Cancel_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

class CancelDialAction(
    private val number: String,
    private val callId: String
) :
    SipServiceActionHandler(TorronorAPI_Ind.Cancel_Rsp) {

    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<Dial.Params> {
        val requestModel = DialModel.Action.CancelDial(
            number, callId,
        )
        // doOnSuccess stores the returned id before flatMap subscribes to the events, so the
        // timeout lambda below reads this request's id.
        return get<PlibAdapter>().submitRequest(requestModel)
            .doOnSuccess { requestId -> this.requestId = requestId }
            .flatMap { requestId ->
                plibEventsSource.filter(::byTypeAndId)
                    .adapterTimeout { this.requestId }
                    .firstOrError()
                    .map { Cancel_Rsp(it.rawObject) }
                    .map { rsp ->
                        assertErrors(rsp)

                        // A non-ok code becomes a RequestError that carries the decoded result. An
                        // ok reply yields Dial.Params with an empty fourth value.
                        return@map if (rsp.rsp == TorronorAPI_Result.ok.int) {
                            Dial.Params(
                                rsp.call_id,
                                rsp.dnum,
                                rsp.snum,
                                "",
                            )
                        } else {
                            throw TorronorException.RequestError("$serviceName: Plib error in response ($type) ${rsp.rsp.asResultInd} on CancelDial action").firstLog()
                        }
                    }
            }
    }

    fun assertErrors(rsp: Cancel_Rsp) {
        super.assertErrors(rsp.rsp)
        // Runs after the base result check, so Dial.Params is never built from a null call id,
        // dnum or snum.
        if (rsp.call_id == null || rsp.dnum == null || rsp.snum == null) {
            throw TorronorException.IllegalStateOrData("Illegal data in the response from the backend ${rsp.toLog()}").firstLog()
        }
    }
}
