/*
 * Requests the billing credit amounts for one language and turns the matching response into
 * CreditInfo values. listSingle chains the steps in order: submit the request, wait on the given
 * event subject for this handler's response, run the base-class error check, then map an ok result
 * to a list or any other code to a BillingRequestError. The subject is subscribed only inside
 * flatMap, after the submit Single emits.
 */
package ru.mivitra.cmp.plib.core.features.billing

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.api.billing.CreditInfo
import ru.mivitra.cmp.plibwrapper.Billing_CreditAmounts_Rsp
import ru.mivitra.cmp.plibwrapper.CreditInfoVector
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

import timber.log.Timber

internal class CreditAmountsAction(
    val language: String,
    requestId: Long
) : BillingServiceActionHandler(TorronorAPI_Ind.Billing_CreditAmounts_Rsp, requestId) {

    /**
     * Built lazily, so the request model is first created when request() submits it.
     */
    private val requestModel by lazy {
        BillingRequestModel.Action.CreditAmounts(
            language = language
        )
    }

    init {
        log("params: (requestId=${requestId.asRidHex})")
    }

    fun listSingle(
        events: PublishSubject<PlibEvent>
    ): Single<List<CreditInfo>> =
        request()
            .listen(events)
            .assertErrors()
            .flatMap { processResponse(it) }

    private fun request(): Single<Long> =
        plibAdapter.submitRequest(requestModel.toPlibEntity(), requestId)

    private fun Single<Long>.listen(
        plibEventsSource: PublishSubject<PlibEvent>
    ): Single<Billing_CreditAmounts_Rsp> =
        flatMap {
            // firstOrError takes only the first event accepted by byTypeAndId; if the subject
            // completes before one arrives, the Single fails with NoSuchElementException.
            plibEventsSource
                .filter {
                    byTypeAndId(it)
                }
                .firstOrError()
                .map {
                    Billing_CreditAmounts_Rsp(it.rawObject)
                }
        }

    /**
     * The base-class check on the raw rsp code runs before processResponse sees the response.
     */
    private fun Single<Billing_CreditAmounts_Rsp>.assertErrors(): Single<Billing_CreditAmounts_Rsp> =
        map {
            assertErrors(it.rsp)
            return@map it
        }

    private fun processResponse(plibResponse: Billing_CreditAmounts_Rsp): Single<List<CreditInfo>> {
        val rsp =
            TorronorAPI_Result.swigToEnum(plibResponse.rsp)
        // The native rsp_text is copied into a Kotlin String before it is logged and reused.
        val rsp_text = StringBuilder(plibResponse.rsp_text).toString()

        logd("processResponse: ${plibResponse.rsp} ($rsp), rsp_text=$rsp_text")

        return when (rsp) {
            TorronorAPI_Result.ok -> {
                val creditInfoVector = plibResponse.info

                Timber.tag("PLIB/BILLING").d("Result count=${creditInfoVector.size}: " +
                        creditInfoVector.joinToString { "{ request_code=${it.request_code},title=${it.title},fee=${it.fee} }, " })

                return Single.just( creditInfoVector.toCreditInfoList() )
            }
            else -> {
                // A blank rsp_text falls back to a generated message, so a code of 5 with empty
                // text yields "Request error 5 (<enum name>)".
                Single.error {
                    TorronorException.BillingRequestError(
                        rsp_text.takeIf { it.isNotBlank() }
                            ?: "Request error ${plibResponse.rsp} ($rsp)",
                        plibResponse.rsp
                    ).firstLog()
                }
            }
        }
    }

    /**
     * Keeps the vector's element order in the returned list.
     */
    private fun CreditInfoVector.toCreditInfoList(): List<CreditInfo> =
        map {
            CreditInfo(
                it.request_code,
                it.title,
                it.fee
            )
        }

    override val logActionName: String
        get() = "CreditAmountsAction/Billing_CreditAmounts"
}
