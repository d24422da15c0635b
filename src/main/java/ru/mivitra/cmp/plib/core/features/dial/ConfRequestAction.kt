/*
 * Sends a conference request to plib and turns the matching Conf_Rsp into a checked ActiveConf.
 * single chains the steps in a fixed order: submit the request, wait on the shared event stream
 * for the first event matching this handler's type and request id, apply the adapter timeout, run
 * the base error check, then map the response. A service_busy reply that still carries a call id
 * counts as an already existing conference rather than a failure.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Conf_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

/**
 * Incapsulates the logic for sending a conference request and processing [Conf_Rsp]
 *
 * @see processResponse
 * @see single
 */
class ConfRequestAction(
    private val callId: String,
    private val chatId: Long,
    private val members: List<String>
) : SipServiceActionHandler(type = TorronorAPI_Ind.Conf_Rsp) {

    /**
     * Built on first use, which is the request() call made when single is called.
     */
    private val requestModel by lazy {
        DialModel.Action.ConfRequest(callId = callId, chatId = chatId, members = members)
    }

    init {
        log("params: ($callId, $chatId), requestId=${requestId.asRidHex})")
    }

    /**
     * The timeout wraps the wait for the response, and the base assertErrors runs on the raw
     * result before processResponse, so processResponse only sees responses that passed that
     * check.
     */
    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<ActiveConf> =
        request()
            .listen(plibEventsSource)
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()

    private fun request() = plibAdapter.submitRequest(
        plibFunction = requestModel.toPlibEntity(),
        requestId = requestId
    )

    private fun Single<Long>.listen(plibEventsSource: PublishSubject<PlibEvent>): Single<Conf_Rsp> =
        this.flatMap {
            // The subject is subscribed only after the submit Single emits, and a PublishSubject
            // does not replay, so only events published after that point can match; if the source
            // completes with no match, firstOrError emits an error.
            plibEventsSource
                .filter(::byTypeAndId)
                .firstOrError()
                .map { event -> Conf_Rsp(event.rawObject) }
        }

    private fun Single<Conf_Rsp>.assertErrors(): Single<Conf_Rsp> = this.map {
        assertErrors(it.rsp)
        return@map it
    }

    /**
     * Processes [Conf_Rsp]
     */
    fun Single<Conf_Rsp>.processResponse(): Single<ActiveConf> = this.flatMap { rsp ->
        val resultCode = rsp.rsp.toInd

        // Fails unless the result is ok or the conference already exists; for example service_busy
        // with call id "abc" passes, while service_busy with a blank call id fails.
        if (!rsp.confExists && resultCode != TorronorAPI_Result.ok) {
            Single.error<ActiveConf> {
                TorronorException.RequestError(
                    "$serviceName: Plib error response $resultCode (${rsp.rsp}; callId = ${rsp.call_id}, chatId = ${rsp.chat_id.toLong()}, confId = ${rsp.conf_id} )"
                )
            }
        } else {
            // exists is true for any non-ok result that gets here, which by the check above is
            // only the service_busy case with a call id.
            val activeConf = with(rsp) {
                ActiveConf(
                    numbers = emptyList(),
                    callId = call_id,
                    chatId = chat_id.toLong(),
                    confId = conf_id,
                    lastRsp = this.rsp,
                    voice = voice_server,
                    exists = resultCode != TorronorAPI_Result.ok
                )
            }
            // A throw from validate inside flatMap surfaces as an error of the returned Single,
            // not as a thrown exception.
            activeConf.validate()

            Single.just(activeConf)
        }
    }

    /**
     * After attempting to initiate conference, plib may return error that conference already exists:
     * a service_busy result that still carries a call id
     */
    private val Conf_Rsp.confExists
        get() = rsp.toInd == TorronorAPI_Result.service_busy && !call_id.isNullOrBlank()

    /**
     * Rejects an empty callId, confId or voice, or a chatId of zero.
     */
    private fun ActiveConf.validate() {
        if (callId.isEmpty() || chatId == 0L || confId.isEmpty() || voice.isEmpty()) throw TorronorException.IllegalStateOrData(
            "ActiveConf is inconsistent ($this). Aborting call attempt"
        )
    }

    override val logActionName = "Conf/ConfRequestAction"
    override val tag = "PLIB/SIP/CONF"
}
