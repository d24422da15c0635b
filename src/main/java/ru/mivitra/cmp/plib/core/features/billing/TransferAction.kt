/*
 * Submits a mobile money transfer to the billing adapter and turns the matching response event
 * into a BillingResponse. responseSingle chains the steps: submit the request, then wait for the
 * first event that byTypeAndId accepts, check the result code with assertErrors, and map that code
 * to success or a BillingRequestError. Events come from a PublishSubject, which does not replay
 * earlier items, so only events emitted after the listener subscribes are seen.
 */
package ru.mivitra.cmp.plib.core.features.billing

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.api.billing.BillingResponse
import ru.mivitra.cmp.plibwrapper.Billing_MobileTransfer_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

import timber.log.Timber

class TransferAction(
    private val sumTotal: Int,
    private val recipientMsisdn: String,
    val language: String,
    requestId: Long
) : BillingServiceActionHandler(
    TorronorAPI_Ind.Billing_MobileTransfer_Rsp,
    requestId
) {

    /**
     * Built lazily, so the model is created only on the first request() call.
     */
    private val requestModel by lazy {
        BillingRequestModel.Action.TransferMoney(sumTotal, recipientMsisdn, language)
    }

    init {
        log("params: (sumTotal=$sumTotal, recipientMsisdn=$recipientMsisdn, requestId=${requestId.asRidHex})")
    }

    fun responseSingle(
        events: PublishSubject<PlibEvent>
    ): Single<BillingResponse> {
        return request()
            .let { listen(it, events) }
            .assertErrors()
            .flatMap(::processResponse)
    }

    private fun request() = plibAdapter.submitRequest(
        requestModel.toPlibEntity(),
        requestId
    )

    private fun listen(
        request: Single<Long>,
        plibEventsSource: PublishSubject<PlibEvent>
    ): Single<Billing_MobileTransfer_Rsp> {
        // The events subject is subscribed only after submitRequest emits, so a response published
        // before that is missed; firstOrError fails if the subject completes with no matching
        // event.
        return request.flatMap {
            plibEventsSource
                .filter(::byTypeAndId)
                .firstOrError()
                .map { event -> Billing_MobileTransfer_Rsp(event.rawObject) }
        }
    }

    // Fails the chain when the response carries an error code
    private fun Single<Billing_MobileTransfer_Rsp>.assertErrors(): Single<Billing_MobileTransfer_Rsp> =
        map { assertErrors(it.rsp); it }

    fun processResponse(rsp: Billing_MobileTransfer_Rsp): Single<BillingResponse> {
        val description = StringBuilder(rsp.rsp_text).toString()
        logd("processResponse: ${TorronorAPI_Result.swigToEnum(rsp.rsp)}, rsp_text=$description")

        // Only the ok result yields a successful BillingResponse, carrying rsp_text as its
        // description; every other code becomes an error.
        return when (TorronorAPI_Result.swigToEnum(rsp.rsp)) {
            TorronorAPI_Result.ok -> {
                Timber.tag("PLIB/BILLING").d("Request completed successfully: ok")
                Single.just(BillingResponse(true, description))
            }

            else -> Single.error {
                // When rsp_text is blank, the message falls back to the raw code and its enum
                // name, in the form "Request error <code> (<name>)".
                TorronorException.BillingRequestError(
                    description.takeIf { it.isNotBlank() }
                        ?: "Request error ${rsp.rsp} (${TorronorAPI_Result.swigToEnum(rsp.rsp)})",
                    rsp.rsp
                ).firstLog()
            }
        }
    }

    override val logActionName: String get() = "TransferAction/Billing_MobileTransfer"
}
