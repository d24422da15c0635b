/*
 * Common base for file service actions: it fixes the service name and turns raw integer result
 * codes into TorronorAPI_Result values.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.core.abstractions.ActionHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

/**
 * By default each instance gets type Max and a fresh id from RequestIdProvider.
 */
abstract class FileServiceActionHandler(type: TorronorAPI_Ind = TorronorAPI_Ind.Max,
                                        requestId: Long = RequestIdProvider.next) :
        ActionHandler(type, requestId) {

    /**
     * Upper bound for result codes, taken as the ordinal of Max.
     */
    override val plibRspMaxValue get() = TorronorAPI_Result.Max.ordinal
    fun rspToInd(rsp: Int): TorronorAPI_Result = TorronorAPI_Result.swigToEnum(rsp)

    override val serviceName: String get() {
        return "FileService"
    }
}
