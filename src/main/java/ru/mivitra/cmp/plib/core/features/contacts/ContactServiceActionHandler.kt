/*
 * Serves as the base for contact-service action handlers, supplying the service name and log tag
 * and turning raw integer response codes into TorronorAPI_Result values for logs. Because default
 * arguments are evaluated on each construction, every handler built without a requestId draws a
 * new RequestIdProvider.next.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.core.abstractions.ActionHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

abstract class ContactServiceActionHandler(
    type: TorronorAPI_Ind = TorronorAPI_Ind.Max,
    requestId: Long = RequestIdProvider.next
) : ActionHandler(type, requestId) {
    // Codes outside the known result range map to unknown
    fun rspToInd(rsp: Int): TorronorAPI_Result = when {
        (rsp < 0) -> TorronorAPI_Result.unknown
        (rsp > TorronorAPI_Result.Max.ordinal) -> TorronorAPI_Result.unknown
        else -> TorronorAPI_Result.swigToEnum(rsp)
    }

    val Int.toInd: TorronorAPI_Result
        get() = rspToInd(this)

    /**
     * This prints the mapped result followed by the raw code, so -1 is shown as the unknown result
     * with /-1 appended.
     */
    override fun rspToLog(rsp: Int): String {
        return "${rsp.toInd}/$rsp"
    }

    override val serviceName: String get() = "ContactService"

    override val tag: String get() = "PLIB/RX/CS"
}
