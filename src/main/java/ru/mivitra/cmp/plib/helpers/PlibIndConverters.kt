/*
 * Translates plib result enums into integers: message results become matching HTTP status codes,
 * and TorronorAPI_Result converts to and from its SWIG integer value.
 */
package ru.mivitra.cmp.plib.helpers

import ru.mivitra.cmp.plibwrapper.TorronorAPI_Msg_Result
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

/**
 * The when is an exhaustive expression over the enum, so adding a constant breaks compilation
 * until it is mapped here.
 */
val TorronorAPI_Msg_Result.toHttpCode: Int get() = when (this) {
    TorronorAPI_Msg_Result.ok -> 200
    // unknown maps to 0, which is not an HTTP status.
    TorronorAPI_Msg_Result.unknown -> 0
    TorronorAPI_Msg_Result.bad_request -> 400
    TorronorAPI_Msg_Result.internal_server_error -> 500
    TorronorAPI_Msg_Result.service_timeout -> 504
    TorronorAPI_Msg_Result.service_unavailable -> 503
    TorronorAPI_Msg_Result.unauthorized -> 401
    TorronorAPI_Msg_Result.not_found -> 404
    TorronorAPI_Msg_Result.billing_error -> 402
    TorronorAPI_Msg_Result.not_acceptable -> 406
}

val Int.asResultInd get() = TorronorAPI_Result.swigToEnum(this)

val TorronorAPI_Result.int: Int get() = this.swigValue()
