/*
 * Asks for information about a conference and turns the matching response event into an
 * ActiveConf. single() chains the steps: request() submits the ConfInfo model under requestId, and
 * listen() waits on the event stream for the first event that byTypeAndId accepts and wraps it in
 * Conf_Info_Rsp. A timeout keyed by requestId, an error check and processResponse() then produce
 * the result. Because listen uses flatMap, the event filter subscribes only after submitRequest
 * has emitted.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.cmp.plib.core.features.contacts.toList
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Conf_Info_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

class ConfInfoAction(
    private val callId: String,
    private val chatId: Long,
    private val confId: String,
    private val voice: String
): SipServiceActionHandler(TorronorAPI_Ind.Conf_Info_Rsp) {

    override val logActionName: String
        get() = "Conf_Info/ConfInfoAction"

    override val tag: String
        get() = "PLIB/SIP/CONF"

    init {
        log("params: ($callId, $chatId, $confId, $voice), requestId=${requestId.asRidHex})")
    }

    /**
     * Built once, on the first request() call, from the constructor values.
     */
    private val requestModel: DialModel.Action.ConfInfo by lazy {
        DialModel.Action.ConfInfo(callId, chatId, confId, voice)
    }

    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<ActiveConf> =
        listen(request(), plibEventsSource).adapterTimeout { requestId }.assertErrors().processResponse()

    private fun request(): Single<Long> = plibAdapter.submitRequest(
        requestModel.toPlibEntity(), requestId
    )

    // Waits for the first event matching this request and wraps its raw object
    private fun listen(single: Single<Long>, plibEventsSource: PublishSubject<PlibEvent>): Single<Conf_Info_Rsp> =
        single.flatMap {
            // firstOrError fails the Single if the stream completes before any event matches.
            plibEventsSource.filter(
                this::byTypeAndId
            ).
                firstOrError().
            map { event -> Conf_Info_Rsp(event.rawObject) }
        }

    /**
     * An exception thrown by assertErrors inside map becomes an error of the Single, so later
     * steps see only responses that passed the check.
     */
    private fun Single<Conf_Info_Rsp>.assertErrors(): Single<Conf_Info_Rsp> =
        map { r ->
            assertErrors(r.rsp)
            r
        }

    fun Single<Conf_Info_Rsp>.processResponse(): Single<ActiveConf> =
        flatMap { rsp ->
            val toInd = rsp.rsp.toInd
            // Any result code other than ok fails with RequestError naming the code. Otherwise
            // numbers becomes the party list, and chat_id is widened to Long.
            if (toInd != TorronorAPI_Result.ok) {
                Single.error<ActiveConf> {
                    TorronorException.RequestError("$serviceName: Plib error response $toInd")
                }
            } else {
                val parties = rsp.numbers.toList()
                log("party members: ${parties.joinToString(";")}")
                Single.just(
                    ActiveConf(
                        rsp.call_id,
                        parties,
                        rsp.chat_id.toLong(),
                        rsp.conf_id,
                        rsp.rsp,
                        rsp.voice_server
                    )
                )
            }
        }
}
