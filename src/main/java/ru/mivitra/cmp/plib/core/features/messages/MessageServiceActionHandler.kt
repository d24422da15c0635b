/*
 * Base class for message-service handlers. Unless told otherwise, it uses indicator type Max and a
 * fresh RequestIdProvider id, and it maps raw response codes to TorronorAPI_Msg_Result.
 */
package ru.mivitra.cmp.plib.core.features.messages

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.core.abstractions.ActionHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Msg_Result

abstract class MessageServiceActionHandler(
    type: TorronorAPI_Ind = TorronorAPI_Ind.Max,
    requestId: Long = RequestIdProvider.next,
) : ActionHandler(type, requestId) {
    override val serviceName get() = "MessageService"

    /**
     * One past not_acceptable's ordinal; for example, ordinal 5 gives 6.
     */
    override val plibRspMaxValue get() = TorronorAPI_Msg_Result.not_acceptable.ordinal + 1


    fun rspToInd(rsp: Int): TorronorAPI_Msg_Result =
        TorronorAPI_Msg_Result.swigToEnum(rsp)
}
