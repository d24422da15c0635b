/*
 * Exposes billing operations as RxJava Singles. Each method builds an action from its arguments
 * and the caller's requestId, then binds it to the plibEventsSource inherited from
 * FeatureController. transferMoney and requestCredit resolve to a BillingResponse, while
 * requestCreditAmounts resolves to a list of CreditInfo.
 */
package ru.mivitra.cmp.plib.core.features.billing

import io.reactivex.Single

import org.koin.core.component.KoinComponent

import ru.mivitra.cmp.plib.api.billing.BillingResponse
import ru.mivitra.cmp.plib.api.billing.CreditInfo
import ru.mivitra.cmp.plib.core.abstractions.FeatureController

/**
 * Billing feature controller
 */
class BillingController : FeatureController(), KoinComponent {

    fun transferMoney(
        sumTotal: Int,
        recipientMsisdn: String,
        language: String,
        requestId: Long
    ): Single<BillingResponse> =
        TransferAction(sumTotal, recipientMsisdn, language, requestId)
            .responseSingle(plibEventsSource)

    /**
     * The list-shaped reply is read through listSingle, whereas the other two methods use
     * responseSingle.
     */
    fun requestCreditAmounts(
        language: String,
        requestId: Long
    ) : Single<List<CreditInfo>> =
        CreditAmountsAction(language, requestId)
            .listSingle(plibEventsSource)

    fun requestCredit(
        requestCode: String,
        language: String,
        requestId: Long
    ): Single<BillingResponse> =
        RequestCreditAction(requestCode, language, requestId)
            .responseSingle(plibEventsSource)
}
