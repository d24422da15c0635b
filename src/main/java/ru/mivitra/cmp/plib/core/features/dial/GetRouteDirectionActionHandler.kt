/*
 * Asks the plib adapter for the current route direction and turns the matching response event into
 * a boolean. The id returned by submitRequest is stored in requestId before the shared event
 * stream is filtered with byTypeAndId, and the first event that passes is parsed as
 * GetRouteDirection_Rsp.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plibwrapper.GetRouteDirection_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class GetRouteDirectionActionHandler :
    SipServiceActionHandler(TorronorAPI_Ind.GetRouteDirection_Rsp) {

    /**
     * If the event stream completes before a matching event arrives, firstOrError fails the Single
     * instead of emitting.
     */
    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<Boolean> = getKoin().get<PlibAdapter>()
        .submitRequest(DialModel.Action.GetRouteDirection)
        .doOnSuccess { requestId = it }
        .flatMap { plibEventsSource.filter(::byTypeAndId).firstOrError() }
        .map { GetRouteDirection_Rsp(it.rawObject) }
        .map {
            assertErrors(it.rsp)
            val result = TorronorAPI_Result.swigToEnum(it.rsp)
            logd("response $result on got result ${it.direction.toInt()}")
            // Only a direction of 1 gives true; for example, 0 or 2 gives false.
            if (result == TorronorAPI_Result.ok) return@map it.direction.toInt() == 1
            // Any non-ok result fails the Single with a RequestError that names the result and its
            // raw code.
            throw TorronorException.RequestError("$serviceName: Error [$result](${it.rsp}) on get route direction.").firstLog()
        }

    override val tag: String get() = "PLIB/SIP"
    override val logActionName: String get() = "GetRouteDirection"
}
