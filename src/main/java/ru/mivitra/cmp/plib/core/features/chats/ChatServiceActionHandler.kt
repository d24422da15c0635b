/*
 * Supplies chat actions with a default indication type, a request id read from the provider on
 * each construction when none is passed, the service name used in error messages, and the chat
 * result bound.
 */
package ru.mivitra.cmp.plib.core.features.chats

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.core.abstractions.ActionHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

abstract class ChatServiceActionHandler(
    type: TorronorAPI_Ind = TorronorAPI_Ind.Max,
    requestId: Long = RequestIdProvider.next,
) : ActionHandler(type, requestId) {

    override val plibRspMaxValue: Int
        get() = TorronorAPI_Chats_Reslt.Max.ordinal

    override val serviceName: String
        get() = "ChatService"

    /**
     * Wraps swigToEnum; ChatSetDescriptionAction compares the result with ok to decide success.
     */
    fun rspToInd(rsp: Int): TorronorAPI_Chats_Reslt {
        return TorronorAPI_Chats_Reslt.swigToEnum(rsp)
    }

}
