/*
 * Deletes several call-history entries in one request through the plib adapter and reports the
 * outcome as a Completable. complete() runs the same fixed chain as the single-id action: submit
 * the CallHistoryDeleteList entity under requestId, wait on the shared event subject for the
 * matching CallsHistoryDel_Rsp, log it, pass it through adapterTimeout, check it, then reduce it
 * to completion. The response carries one result code for the whole list, so the check either
 * accepts the whole request or fails it as a whole. Any exception in the chain reaches the
 * subscriber as onError.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.CallsHistoryDel_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class CallHistoryDeleteListAction(private val callIds: List<String>, requestId: Long) :
    SipServiceActionHandler(TorronorAPI_Ind.CallsHistoryDel_Rsp, requestId) {
    override val logActionName: String
        get() = "CallsHistoryDel/CallHistoryDeleteList"

    init {
        // The size comes first, then the ids joined by commas; for example, ids a and b log as
        // callIds(2)=[a,b].
        logv("params: (callIds(${callIds.size})=[${callIds.joinToString(separator = ",") { it }}]")
    }

    override fun rspToLog(rsp: Int): String = "${rspToInd(rsp)}/$rsp"

    fun complete(plibEventsSource: PublishSubject<PlibEvent>): Completable =
        request()
            .listen(plibEventsSource)
            .logResponse()
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()

    private fun request() = plibAdapter.submitRequest(
        DialModel.Action.CallHistoryDeleteList(callIds).toPlibEntity(),
        requestId,
    )

    private fun Single<Long>.listen(
        plibEventsSource: PublishSubject<PlibEvent>,
    ): Single<CallsHistoryDel_Rsp> = flatMap {
        // The subject is subscribed only after the submit Single succeeds, and a PublishSubject
        // does not replay, so earlier events are not seen; firstOrError fails with
        // NoSuchElementException if the subject completes before any event passes byTypeAndId.
        plibEventsSource.filter(::byTypeAndId)
            .firstOrError()
            .map { response ->
                CallsHistoryDel_Rsp(response.rawObject)
            }
    }


    private fun Single<CallsHistoryDel_Rsp>.logResponse(): Single<CallsHistoryDel_Rsp> {
        return doOnSuccess { rsp ->
            log("response: (rsp=${rspToLog(rsp.rsp)})")
        }
    }

    private fun Single<CallsHistoryDel_Rsp>.assertErrors(): Single<CallsHistoryDel_Rsp> {
        // Throwing inside map turns a bad response into onError for the whole chain.
        return map { response ->
            assertErrors(response)
            response
        }
    }

    @Throws(TorronorException::class)
    private fun assertErrors(rsp: CallsHistoryDel_Rsp) {
        // The base-class check runs before the result-code and metadata checks.
        super.assertErrors(rsp.rsp)
        when {
            // Any indicator other than ok becomes a RequestError whose message holds the
            // indicator/code text.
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
     * The response value is dropped, so only completion or an error reaches the caller.
     */
    private fun Single<CallsHistoryDel_Rsp>.processResponse(): Completable =
        ignoreElement()

    @Suppress("UNUSED_PARAMETER")
    private fun validateResponseMetaData(rsp: CallsHistoryDel_Rsp): Boolean {
        return true
    }
}
