/*
 * Base for billing action handlers, giving ActionHandler the result enum's bound and the service
 * name. The default arguments are evaluated per construction, so each handler built without a
 * requestId draws a fresh one from RequestIdProvider.next.
 */
package ru.mivitra.cmp.plib.core.features.billing

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.core.abstractions.ActionHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

/**
 * Base action handler for Billing API.
 */
abstract class BillingServiceActionHandler(
    type: TorronorAPI_Ind = TorronorAPI_Ind.Max,
    requestId: Long = RequestIdProvider.next
) : ActionHandler(type, requestId) {

    /**
     * The ordinal of TorronorAPI_Result.Max is the upper bound for raw response values.
     */
    override val plibRspMaxValue: Int get() {
        return TorronorAPI_Result.Max.ordinal
    }

    /**
     * Maps a raw response code onto TorronorAPI_Result through swigToEnum.
     */
    fun rspToInd(rsp: Int): TorronorAPI_Result {
        return TorronorAPI_Result.swigToEnum(rsp)
    }

    override val serviceName get() = "BillingService"
}
