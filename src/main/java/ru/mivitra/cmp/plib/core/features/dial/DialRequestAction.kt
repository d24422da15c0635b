/*
 * Sends a dial request through the adapter and turns the matching indication from the shared event
 * stream into validated call parameters. submit builds the request from the constructor values and
 * the session's user msisdn, then waits on eventsSource for the first event that carries the
 * returned request id and the Dial_Rsp type. applyToDialRsp wraps that event's raw object, runs
 * assertErrors, checks the result code and builds Dial.Params, which validator then checks. Every
 * rejection is thrown inside the operators, so it reaches callers as an error of the returned
 * Single.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.PlibEventsSource
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plibwrapper.Dial_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class DialRequestAction(
    private val number: String,
    private val callId: String,
    private val channel: Int,
) : SipServiceActionHandler() {

    private val sessionModel = SessionModel
    /**
     * As a PublishSubject, this delivers only events emitted after the filter in submit subscribes
     * to it.
     */
    private val eventsSource: PublishSubject<PlibEvent> = get<PlibEventsSource>().get()
    private val pliba: PlibAdapter = get()

    fun submit(): Single<Dial.Params> {
        // Inside defer, the msisdn is read and the request is submitted at each subscription, not
        // when submit() is called.
        return Single.defer {
            DialModel.Action.DialRequest(
                rcptNumber = number,
                callId = callId,
                channel = channel,
                thisNumber = sessionModel.userMsisdn
            ).run(pliba::submitRequest).flatMap { urid ->
                eventsSource
                    .filter { it.requestId == urid && it.isOfType(TorronorAPI_Ind.Dial_Rsp) }
                    .compose(applyToDialRsp)
                    .firstOrError()
            }
        }
    }

    private val applyToDialRsp: ObservableTransformer<PlibEvent, Dial.Params> =
        ObservableTransformer {
            // Each event's raw object is wrapped as a Dial_Rsp before its fields are read.
            it.map { event -> Dial_Rsp(event.rawObject) }
                .map { rsp ->
                    assertErrors(rsp.rsp)
                    rsp
                }
                .map { dialRsp ->
                    if(dialRsp.rsp != TorronorAPI_Result.ok.ordinal) throw TorronorException.RequestError(
                        serviceName + ": Dial request failed with response " +
                                TorronorAPI_Result.swigToEnum(dialRsp.rsp)
                    )

                    // This is reached only when rsp equals the ordinal of TorronorAPI_Result.ok;
                    // validator then throws if any of the four fields is empty.
                    Dial.Params(
                        callId = dialRsp.call_id,
                        dstNumber = dialRsp.dnum,
                        srcNumber = dialRsp.snum,
                        voiceServer = dialRsp.voice_server
                    ).also(::validator)
                }
        }

    // Rejects responses where any of the required call fields is empty
    private fun validator(p: Dial.Params) {
        if (p.callId.isEmpty() || p.dstNumber.isEmpty() || p.srcNumber.isEmpty() || p.voiceServer.isEmpty())
            throw TorronorException.IllegalStateOrData(
                "Dial.Params is inconsistent ($p). Aborting call attempt"
            )
    }
}
