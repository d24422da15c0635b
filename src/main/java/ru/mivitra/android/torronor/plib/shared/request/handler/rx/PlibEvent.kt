/*
 * Wraps a plib indicator's request id and released object, and works out the object's type once,
 * at construction, for matching by type and request id.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx

import ru.mivitra.cmp.plibwrapper.Client
import ru.mivitra.cmp.plibwrapper.Object
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

data class PlibEvent(
    val requestId : Long,
    val rawObject : Object?        = null
) {
    val rawObjectTypeId  : Int
    val rawObjectTypeInd : TorronorAPI_Ind

    constructor(ind: Client.Indicator)
            : this(ind.id, ind.`object`.release())

    init {
        // A null rawObject falls back to the Max value, so rawObjectTypeInd becomes Max and
        // hasObject is false.
        rawObjectTypeId = rawObject?.get_id() ?: TorronorAPI_Ind.Max.swigValue()
        rawObjectTypeInd = TorronorAPI_Ind.swigToEnum(rawObjectTypeId)
    }

    val hasObject: Boolean
        get() = rawObjectTypeInd != TorronorAPI_Ind.Max

    fun isOfType(typeInd: TorronorAPI_Ind) = typeInd == rawObjectTypeInd

    fun matches(typeInd: TorronorAPI_Ind, requestId :Long) :Boolean =
        typeInd == rawObjectTypeInd && requestId == this.requestId

}
