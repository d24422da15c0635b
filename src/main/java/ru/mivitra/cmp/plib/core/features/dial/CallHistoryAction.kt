/*
 * Fetches call history starting at historyIndex and returns it as one list. The request is
 * submitted through plibAdapter under requestId. Matching CallHistory_Rsp pages are then read from
 * the shared PlibEvent subject, logged, checked for errors and merged. Each page's active and
 * deleted calls go into the result. The stream stops on a page flagged last or one with no calls.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.dials.BackendCallHistoryItem
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.CallHistory_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class CallHistoryAction(
    private val historyIndex: Long,
    requestId: Long,
) : SipServiceActionHandler(TorronorAPI_Ind.CallHistory_Rsp, requestId) {

    init {
        log("params: (historyIndex=$historyIndex)")
    }

    fun single(
        plibEventsSource: PublishSubject<PlibEvent>
    ): Single<List<BackendCallHistoryItem>> {
        // The steps run in this order: submit the request, listen for replies, log each page,
        // apply the adapter timeout, check for errors, then collect. Any error in a step ends the
        // Single with that error.
        return request()
            .listen(plibEventsSource)
            .logResponse()
            .adapterTimeout(requestId = { requestId })
            .assertErrors()
            .processResponse()
    }

    /**
     * Sends request
     */
    private fun request(): Single<Long> {
        return plibAdapter.submitRequest(
            plibFunction = DialModel.Action.RequestCallHistory(historyIndex).toPlibEntity(),
            requestId = requestId,
        )
    }

    /**
     * Listen for [CallHistory_Rsp] response
     */
    private fun Single<Long>.listen(
        plibEventsSource: PublishSubject<PlibEvent>
    ): Observable<CallHistory_Rsp> {
        // Listening to the event source starts only after submitRequest emits. Events are kept
        // only if byTypeAndId accepts them.
        return this.flatMapObservable {
            plibEventsSource.filter(this@CallHistoryAction::byTypeAndId).map {
                CallHistory_Rsp(it.rawObject)
            }.takeUntil {
                // takeUntil still emits the page that meets this condition before completing. So
                // the last page, or an empty one that may still carry calls_del, reaches the
                // collector.
                it.last || it.calls.size == 0
            }
        }
    }

    /**
     * Log [CallHistory_Rsp] response
     */
    private fun Observable<CallHistory_Rsp>.logResponse(): Observable<CallHistory_Rsp> {
        return this.doOnNext {
            log("response: (" +
                    "rsp=${rspToLog(it.rsp)}, " +
                    "last=${it.last}, " +
                    "calls=${it.calls.toLog()}, " +
                    "calls_del=${it.calls_del.toLog()})")
        }
    }

    /**
     * Assert [CallHistory_Rsp] for errors
     */
    private fun Observable<CallHistory_Rsp>.assertErrors(): Observable<CallHistory_Rsp> {
        // The check throws inside map, so a bad page becomes onError and ends the stream. A good
        // page passes through unchanged.
        return this.map { rs -> assertErrors(rs).let { rs } }
    }

    private fun assertErrors(rsp: CallHistory_Rsp) {
        // regular internal errors
        super.assertErrors(rsp.rsp)

        // business logic errors
        if (rsp.rsp.toInd != TorronorAPI_Result.ok) {
            // This is reached only after the base checks pass but the result is not ok.
            throw TorronorException.RequestError("$serviceName: Error [${rspToLog(rsp.rsp)}]").firstLog()
        }

        // heuristic checks
        if (!validateResponseMetaData(rsp)) {
            throw TorronorException.IllegalStateOrData(
                "$serviceName: response metadata differs from requested!"
            ).firstLog()
        }
    }

    /**
     * Collect [CallHistory_Rsp] responses into list
     */
    private fun Observable<CallHistory_Rsp>.processResponse(): Single<List<BackendCallHistoryItem>> {
        // Pages are merged in arrival order, with each page's calls before its calls_del. The list
        // is emitted only when the stream completes, so an error on any page drops everything
        // collected so far.
        return this.collect(
            { mutableListOf<BackendCallHistoryItem>() },
            { list: MutableList<BackendCallHistoryItem>, rsp: CallHistory_Rsp ->
                list += rsp.calls.toAdapterDto(isDeleted = false)
                list += rsp.calls_del.toAdapterDto(isDeleted = true)
            }
        ).map<List<BackendCallHistoryItem>> { it }
    }

    private fun validateResponseMetaData(rsp: CallHistory_Rsp): Boolean {
        // not implemented
        return true
    }

    override val logActionName: String get() = "CallHistory/CallHistoryAction"
}
