/*
 * Base for handlers tied to one request: it matches incoming events by request id and optionally
 * by type, and builds a log prefix from the id and action name. It also turns a native response
 * code into an exception that is logged before it is thrown. Subclasses supply serviceName and may
 * change the upper bound for valid codes.
 */
package ru.mivitra.cmp.plib.core.abstractions

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidPrefix
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

abstract class ActionHandler(
    type: TorronorAPI_Ind = TorronorAPI_Ind.Max,
    var requestId: Long = -1
) : BaseHandler(type), PlibLogger {

    /**
     * Logs the throwable with its own message and returns it unchanged, so a throw expression logs
     * first and then throws.
     */
    internal fun Throwable.firstLog() = also { loge(this, localizedMessage) }

    override val logPrefix get() = requestId.asRidPrefix + logActionNameFormatted

    private val logActionNameFormatted: String
        get() = logActionName.let { if (it.isEmpty()) "" else "/$it" }

    protected open fun byId(event: PlibEvent) =
        event.requestId == requestId

    /**
     * With type Max, byType accepts every event, so only the request id decides the match.
     */
    open fun byTypeAndId(event: PlibEvent) =
        byId(event) && byType(event)

    abstract val serviceName: String

    open val plibRspMaxValue get() = TorronorAPI_Result.Max.ordinal

    /**
     * Codes other than the two native ones pass silently when they lie in [0, plibRspMaxValue);
     * for example, with a bound of 10, the codes 10 and -1 throw and 9 passes.
     */
    open fun assertErrors(rsp: Int) {
        when {
            // native plib timeout response code
            rsp == 65534 -> throw TorronorException.ServiceUnavailable(
                "Request to service [$serviceName] has timed out in native plib",
                rsp
            ).firstLog()

            // native plib "not connected" response code
            rsp == 65520 -> throw TorronorException.IllegalStateOrData(
                "Plib is not connected to backend",
                rsp
            ).firstLog()

            rsp >= plibRspMaxValue || rsp < 0 -> throw TorronorException.IllegalStateOrData(
                "$serviceName: Unknown response value [${rspToLog(rsp)}]",
                rsp
            ).firstLog()
        }
    }
}
