/*
 * Defines the common base for fragment loader actions, tied to one response type. Subclasses turn
 * an event into that response with toJniObject and may veto it through postprocessResponse.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plibwrapper.Object
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

abstract class BaseFragmentLoader<JniT : Object>(
    protected open val papiType: TorronorAPI_Ind,
    requestId: Long
) : FileServiceActionHandler(
    papiType,
    requestId
) {

    protected open fun postprocessResponse(rsp: JniT): Boolean {
        return true
    }

    protected abstract fun toJniObject(event: PlibEvent): JniT

}
