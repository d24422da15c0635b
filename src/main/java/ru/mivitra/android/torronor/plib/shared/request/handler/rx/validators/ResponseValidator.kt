/*
 * Base validator that maps a native response's numeric result to Ok or a typed error. Two reserved
 * codes are checked before the range test, so they get their own errors whatever the bound is. Any
 * other value must fall in [0, maxResultValue).
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.validators

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plibwrapper.PL_Rsp
import ru.mivitra.shared.lib.validators.Validated
import ru.mivitra.shared.lib.validators.Validator

/**
 * maxResultValue is exclusive and supplied by subclasses.
 */
abstract class ResponseValidator<PLRSP : PL_Rsp>(val maxResultValue: Int) : Validator<PLRSP> {

    override fun validate(value: PLRSP): Validated<PLRSP> = when {

        // Only this branch yields ServiceUnavailable; all the other failures here are
        // IllegalStateOrData.
        value.rsp == 65_534 -> Validated.Error<PLRSP>(
            throwable = TorronorException.ServiceUnavailable("Request ${value::class.java.simpleName} to" +
                                                              " service has timed out in native plib [rsp==65_534]")
        )

        value.rsp == 65_520 -> Validated.Error<PLRSP>(
            throwable = TorronorException.IllegalStateOrData("Plib is not connected to backend [rsp==65_520]" +
                                                              " while executing ${value::class.java.simpleName}")
        )

        // With maxResultValue 10, rsp 0 through 9 pass, while 10 or -1 reach the out-of-bounds
        // error.
        value.rsp >= 0 && value.rsp < maxResultValue -> Validated.Ok(value)

        else -> Validated.Error<PLRSP>(
            throwable = TorronorException.IllegalStateOrData("Response value ${value.rsp} is out of" +
                                                              " bounds [0..$maxResultValue) for request ${value::class.java.simpleName}")
        )
    }
}
