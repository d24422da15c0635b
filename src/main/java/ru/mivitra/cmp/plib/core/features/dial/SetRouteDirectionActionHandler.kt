/*
 * Sends the requested route direction and completes once the matching SetRouteDirection response
 * reports ok. The direction is sent as the short 1 when routeGsmToSip is true and 0 when it is
 * false. A non-ok result is logged, then becomes an error that fails the Completable.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import ru.mivitra.cmp.plibwrapper.SetRouteDirection_Rsp

internal class SetRouteDirectionActionHandler(private val routeGsmToSip: Boolean) :
    SipServiceActionHandler(TorronorAPI_Ind.SetRouteDirection_Rsp) {

    /**
     * ignoreElement drops the parsed response, so callers see only completion or an error.
     */
    fun complete(plibEventsSource: PublishSubject<PlibEvent>): Completable = getKoin().get<PlibAdapter>()
        .submitRequest(DialModel.Action.SetRouteDirection(if (routeGsmToSip) 1.toShort() else 0.toShort()))
        .doOnSuccess { requestId = it }
        .flatMap { plibEventsSource.filter(::byTypeAndId).firstOrError() }
        .map { SetRouteDirection_Rsp(it.rawObject) }
        .doOnSuccess {
            assertErrors(it.rsp)
            val result = TorronorAPI_Result.swigToEnum(it.rsp)
            logd("response $result on set routeGsmToSip=$routeGsmToSip")
            if (result != TorronorAPI_Result.ok) {
                // This logs the same 1/0 encoding that was sent in the request.
                val request = if (routeGsmToSip) 1 else 0
                loge(
                    "$serviceName: Error [$result](${it.rsp}) on set route direction." +
                        " Request: $request",
                )
                // A blank cause gives a RequestError with only the code, for example "#5" for rsp
                // 5. Otherwise a BillingRequestError carries the cause text.
                if (it.cause.isBlank()) throw TorronorException.RequestError("#${it.rsp}", it.rsp).firstLog() else
                    throw TorronorException.BillingRequestError(it.cause, it.rsp).firstLog()
            }
        }
        .ignoreElement()

    override val tag: String get() = "PLIB/SIP"
    override val logActionName: String get() = "SetRouteDirection"
}
