/*
 * Fetches the chat ids of the active conferences. The request is submitted under this handler's
 * own request id, and the first Plib event that passes byTypeAndId is then wrapped as
 * Conf_GetActive_Rsp. The whole submit-and-wait chain runs under the adapter timeout. The reply
 * then goes through the base result check and processResponse, which turns an ok reply into a list
 * of ids and any other result into an error.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.core.features.contacts.toList
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Conf_GetActive_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

/**
 * Requests the chat ids of the active conferences.
 */
class ConfGetActiveAction : SipServiceActionHandler(TorronorAPI_Ind.Conf_GetActive_Rsp) {

    init {
        // This block runs after the superclass constructor, so requestId already holds its value
        // when it is logged here.
        log("params: (), requestId=${requestId.asRidHex})")
    }

    private val requestModel by lazy { DialModel.Action.ConfGetActive }

    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<List<Long>> {
        return listen(request(), plibEventsSource)
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()
    }

    /**
     * The id is passed in rather than read back from the submit, so it is already known when the
     * reply is matched. For the same reason, listen ignores the Long that the submit emits.
     */
    private fun request(): Single<Long> = plibAdapter.submitRequest(requestModel.toPlibEntity(), requestId)

    private fun listen(
        source: Single<Long>,
        plibEventsSource: PublishSubject<PlibEvent>
    ): Single<Conf_GetActive_Rsp> {
        return source
            .flatMap {
                plibEventsSource.filter(::byTypeAndId)
                    .firstOrError()
                    .map { Conf_GetActive_Rsp(it.rawObject) }
            }
    }

    private fun Single<Conf_GetActive_Rsp>.assertErrors(): Single<Conf_GetActive_Rsp> {
        return map {
            assertErrors(it.rsp)
            it
        }
    }

    fun Single<Conf_GetActive_Rsp>.processResponse(): Single<List<Long>> {
        return this
            .flatMap { rsp ->
                val rspIsOkInd = rsp.rsp.toInd
                // A non-ok result is returned through Single.error rather than thrown, so the
                // error reaches the subscriber as an ordinary failure.
                if (rspIsOkInd != TorronorAPI_Result.ok) {
                    Single.error {
                        TorronorException.RequestError("$serviceName: Plib error response $rspIsOkInd")
                    }
                } else {
                    // The log shows both the list size and the buffer capacity of chat_ids; three
                    // ids, for example, are joined as "a;b;c".
                    val chatIds = rsp.chat_ids.toList()
                    log("active conf chat ids (rsp.chat_ids.size=${chatIds.size}, rsp.chat_ids.capacity=${rsp.chat_ids.capacity()}): ${chatIds.joinToString(";")}")
                    Single.just(chatIds)
                }
            }
    }

    override val logActionName: String
        get() = "Conf_GetActive/ConfGetActiveAction"

    override val tag: String
        get() = "PLIB/SIP/CONF"
}
