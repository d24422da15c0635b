/*
 * Submits a billing credit request through plibAdapter and turns the matching response event into
 * a BillingResponse. responseSingle chains the steps in order: submit the request, wait on the
 * shared event subject for the first event that byTypeAndId accepts, wrap its raw object, run the
 * inherited result check, then map it to success or an error.
 */
package ru.mivitra.cmp.plib.core.features.billing

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.api.billing.BillingResponse
import ru.mivitra.cmp.plibwrapper.Billing_RequestCredit_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

import timber.log.Timber

class RequestCreditAction(
    val requestCode: String,
    val language: String,
    requestId: Long
) : BillingServiceActionHandler(TorronorAPI_Ind.Billing_RequestCredit_Rsp, requestId) {

    init {
        log("params: (requestCode=$requestCode, requestId=${requestId.asRidHex})")
    }

    /**
     * Lazy, so the request model is built only when the first request is submitted.
     */
    private val requestModel by lazy {
        BillingRequestModel.Action.RequestCredit(requestCode, language)
    }

    fun responseSingle(events: PublishSubject<PlibEvent>): Single<BillingResponse> {
        return request()
            .listen(events)
            .assertErrors()
            .flatMap(::processResponse)
    }

    private fun request(): Single<Long> {
        return plibAdapter.submitRequest(requestModel.toPlibEntity(), requestId)
    }

    private fun Single<Long>.listen(plibEventsSource: PublishSubject<PlibEvent>): Single<Billing_RequestCredit_Rsp> {
        // The subject is subscribed only after submitRequest emits, so this PublishSubject
        // delivers only events published after that point.
        return flatMap {
            plibEventsSource
                .filter(::byTypeAndId)
                .firstOrError()
                .map { event -> Billing_RequestCredit_Rsp(event.rawObject) }
        }
    }

    private fun Single<Billing_RequestCredit_Rsp>.assertErrors(): Single<Billing_RequestCredit_Rsp> {
        return map {
            // Anything this inherited check throws inside map becomes the Single's error, so
            // processResponse is skipped.
            assertErrors(it.rsp)
            it
        }
    }

    private fun processResponse(rsp: Billing_RequestCredit_Rsp): Single<BillingResponse> {
        val status = TorronorAPI_Result.swigToEnum(rsp.rsp)
        val message = StringBuilder(rsp.rsp_text).toString()
        logd("processResponse: ${rsp.rsp} ($status), rsp_text=$message")
        return if (status == TorronorAPI_Result.ok) {
            Timber.tag("PLIB/BILLING").d("Request completed successfully: ok (requestCode=$requestCode)")
            Single.just(BillingResponse(true, message))
        } else {
            // The exception is built on subscription; for blank rsp_text such as "  ", the message
            // falls back to "Request error <code> (<status>)".
            Single.error {
                TorronorException.BillingRequestError(
                        message.ifBlank { null } ?: "Request error ${rsp.rsp} ($status)",
                        rsp.rsp
                    ).firstLog()
            }
        }
    }

    override val logActionName get() = "RequestCreditAction/Billing_RequestCredit"
}
