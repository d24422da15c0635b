/*
 * Deletes one call-history entry by id through the plib adapter and reports the outcome as a
 * Completable. complete() chains the steps in a fixed order: request() submits the delete entity
 * under requestId, listen() then takes the matching CallHistoryDel_Rsp from the shared event
 * subject, and the response is logged, passed through adapterTimeout and checked by assertErrors
 * before it is reduced to plain completion. An exception from any step, including a non-ok result
 * code, reaches the subscriber as onError.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.CallHistoryDel_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class CallHistoryDeleteAction(val callId: String, requestId: Long) :
    SipServiceActionHandler(TorronorAPI_Ind.CallHistoryDel_Rsp, requestId) {
    override val logActionName: String
        get() = "CallHistoryDel/CallHistoryDeleteAction"

    init {
        log("params: (callId=$callId)")
    }

    /**
     * The log text is the result indicator followed by the raw code, joined by a slash.
     */
    override fun rspToLog(rsp: Int): String = "${rspToInd(rsp)}/$rsp"

    fun complete(plibEventsSource: PublishSubject<PlibEvent>): Completable =
        request()
            .listen(plibEventsSource)
            .logResponse()
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()

    private fun request() = plibAdapter.submitRequest(
        DialModel.Action.CallHistoryDelete(callId).toPlibEntity(),
        requestId,
    )

    private fun Single<Long>.listen(
        plibEventsSource: PublishSubject<PlibEvent>,
    ): Single<CallHistoryDel_Rsp> = flatMap {
        // The subject is subscribed only after the submit Single succeeds, and a PublishSubject
        // does not replay, so only events published from then on are seen; firstOrError ends with
        // NoSuchElementException if the subject completes before any event passes byTypeAndId.
        plibEventsSource.filter(::byTypeAndId)
            .firstOrError()
            .map { response ->
                CallHistoryDel_Rsp(response.rawObject)
            }
    }


    private fun Single<CallHistoryDel_Rsp>.logResponse(): Single<CallHistoryDel_Rsp> {
        return doOnSuccess { rsp ->
            log("response: (rsp=${rspToLog(rsp.rsp)})")
        }
    }

    private fun Single<CallHistoryDel_Rsp>.assertErrors(): Single<CallHistoryDel_Rsp> {
        // Throwing inside map turns a bad response into onError for the whole chain.
        return map { response ->
            assertErrors(response)
            response
        }
    }

    @Throws(TorronorException::class)
    private fun assertErrors(rsp: CallHistoryDel_Rsp) {
        // The base-class check runs first, so its exception, if any, wins over the checks below.
        super.assertErrors(rsp.rsp)
        when {
            // Any indicator other than ok becomes a RequestError, and its message carries the same
            // indicator/code text as the response log.
            rspToInd(rsp.rsp) != TorronorAPI_Result.ok -> {
                throw (TorronorException.RequestError(
                        "$serviceName: Error [${rspToLog(rsp.rsp)}]",
                    )).firstLog()
            }

            !validateResponseMetaData(rsp) -> {
                throw (TorronorException.IllegalStateOrData(
                        "$serviceName: response metadata differs from requested!",
                    )).firstLog()
            }
        }
    }

    /**
     * The response value is dropped here, so the caller sees only completion or an error.
     */
    private fun Single<CallHistoryDel_Rsp>.processResponse(): Completable =
        ignoreElement()

    @Suppress("UNUSED_PARAMETER")
    private fun validateResponseMetaData(rsp: CallHistoryDel_Rsp): Boolean {
        return true
    }
}
