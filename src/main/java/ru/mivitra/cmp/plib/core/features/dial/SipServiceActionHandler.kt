/*
 * Base class for SIP-service handlers. It supplies the service name used in their error messages
 * and maps raw response codes to TorronorAPI_Result.
 */
package ru.mivitra.cmp.plib.core.features.dial

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.core.abstractions.ActionHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

/**
 * The default requestId is evaluated anew for each instance that is constructed.
 */
abstract class SipServiceActionHandler(type: TorronorAPI_Ind = TorronorAPI_Ind.Max, requestId: Long = RequestIdProvider.next) : ActionHandler(type, requestId) {

    fun rspToInd(rsp: Int): TorronorAPI_Result = TorronorAPI_Result.swigToEnum(rsp)

    /**
     * This is a member extension, so it can only be called within this class and its subclasses.
     */
    val Int.toInd get() = rspToInd(this)

    override val serviceName: String get() = "SipService"
}
