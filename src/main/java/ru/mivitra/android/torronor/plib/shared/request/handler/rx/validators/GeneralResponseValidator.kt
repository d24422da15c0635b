/*
 * Validates a response against the API result enum's range and additionally rejects every positive
 * result code, naming it through the enum.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.validators

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plibwrapper.PL_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import ru.mivitra.shared.lib.validators.Validated

/**
 * The swig value of Max is the exclusive bound, so codes up to Max minus one pass the range check.
 */
class GeneralResponseValidator<PLRSP : PL_Rsp> : ResponseValidator<PLRSP>(TorronorAPI_Result.Max.swigValue()) {

    /**
     * Base errors are returned first; otherwise 0 passes, while rsp 3 becomes IllegalStateOrData
     * carrying error code 3.
     */
    override fun validate(value: PLRSP): Validated<PLRSP> =
        super.validate(value).takeIf { it.isError } ?: if (value.rsp > 0) {
            Validated.Error<PLRSP>(
                throwable = TorronorException.IllegalStateOrData(
                    message = "Request ${value::class.java.simpleName} error ${TorronorAPI_Result.swigToEnum(value.rsp)} [${value.rsp}]",
                    errorCode = value.rsp
                )
            )
        } else {
            Validated.Ok(value)
        }
}
