/*
 * Base for registrar-service action handlers. It fixes the service name and the upper response
 * bound, and converts raw response codes to TorronorAPI_Result.
 */
package ru.mivitra.cmp.plib.core.features.session

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.core.abstractions.ActionHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

/**
 * The requestId default is evaluated at each construction, so every handler built without one
 * takes the next value from RequestIdProvider.
 */
abstract class RegistrarServiceActionHandler(
    type: TorronorAPI_Ind = TorronorAPI_Ind.Max,
    requestId: Long = RequestIdProvider.next,
) : ActionHandler(type, requestId) {

    /**
     * The highest accepted response value is the ordinal of TorronorAPI_Result.Max.
     */
    override val plibRspMaxValue: Int
        get() = TorronorAPI_Result.Max.ordinal
    override val serviceName: String
        get() = "RegistrarService"

    fun rspToInd(rsp: Int): TorronorAPI_Result = TorronorAPI_Result.swigToEnum(rsp)
}
