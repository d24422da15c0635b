/*
 * Turns a raw PlibEvent into a typed wrapper object chosen by the event's indicator, or into null
 * when the kind is not handled.
 */
package ru.mivitra.cmp.plib.core

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plibwrapper.ContactStatus_Ind
import ru.mivitra.cmp.plibwrapper.ContactUserStatus_Ind
import ru.mivitra.cmp.plibwrapper.GetStatus_Rsp
import ru.mivitra.cmp.plibwrapper.GetSubsribersStatus_Rsp
import ru.mivitra.cmp.plibwrapper.GetSubsriberStatus_Rsp
import ru.mivitra.cmp.plibwrapper.Object
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

internal object EventMapper {

    /**
     * Each handled indicator wraps the event's rawObject in the wrapper class of the same name, so
     * callers must check for null.
     */
    internal fun map(event: PlibEvent): Object? {
        return when (event.rawObjectTypeInd) {
            TorronorAPI_Ind.ContactUserStatus_Ind -> ContactUserStatus_Ind(event.rawObject)
            TorronorAPI_Ind.ContactStatus_Ind -> ContactStatus_Ind(event.rawObject)
            TorronorAPI_Ind.GetStatus_Rsp -> GetStatus_Rsp(event.rawObject)
            TorronorAPI_Ind.GetSubsribersStatus_Rsp -> GetSubsribersStatus_Rsp(event.rawObject)
            TorronorAPI_Ind.GetSubsriberStatus_Rsp -> GetSubsriberStatus_Rsp(event.rawObject)
            else -> {
                // Any other indicator yields null rather than an exception.
                null
            }
        }
    }
}
