/*
 * Base for objects that take a plib event, pick it by type and request id, and turn it into an
 * application response. A caller uses match to pick the event, rawObjectToPlRsp to get the typed
 * plib response, then plRspToResponse to build the result.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.LogHelper
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.validators.GeneralResponseValidator
import ru.mivitra.cmp.plibwrapper.PL_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.shared.lib.validators.Validator

/** Waits for the plib event of the given type and request id and converts it into a response.
 * */
abstract class AbstractResponseHolder<PLRSP : PL_Rsp, RSP : PlibResponse<PLRSP>>(
    val requestId: Long,
    val typeInd: TorronorAPI_Ind,
    val responseValidator: Validator<PLRSP> = GeneralResponseValidator(),
    val plRspInstanceCreator: ((PlibEvent) -> PLRSP)? = null
) : LogHelper {

    fun match(plibEvent: PlibEvent) =
        plibEvent.isOfType(typeInd) && plibEvent.requestId == requestId

    open fun rawObjectToPlRsp(plibEvent: PlibEvent) =
        plRspInstanceCreator?.invoke(plibEvent)
            ?: TODO("Plib adapter misconfiguration: specify plRspInstanceCreator or override rawObjectToPlRsp()")

    abstract fun plRspToResponse(
        plRsp: PLRSP
    ): RSP

}
