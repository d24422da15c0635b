/*
 * Requests the calls badge counter and returns it as a Long. single submits GetCallBadge and
 * stores the returned id in requestId before flatMap subscribes to the event stream. It then takes
 * the first event that passes byTypeAndId, wraps it as CallsBadge_Rsp and checks it for errors.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plibwrapper.CallsBadge_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class GetCallsBadgeAction : SipServiceActionHandler(
    type = TorronorAPI_Ind.CallsBadge_Rsp
)  {
    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<Long> {
        // The adapter is resolved again on each call to single.
        return get<PlibAdapter>()
        .submitRequest(DialModel.Action.GetCallBadge)
        .doOnSuccess { requestId = it }
        .flatMap {
            plibEventsSource
              .filter(::byTypeAndId)
              .firstOrError()
        }.map { CallsBadge_Rsp(it.rawObject) }
      .map { result ->
          assertErrors(result.rsp)
          // Converts the numeric code to its enum; any value other than ok throws a RequestError
          // with both the enum name and the raw code.
          val rsp = TorronorAPI_Result.swigToEnum(result.rsp)
          if (rsp == TorronorAPI_Result.ok) {
              result.badge
          } else throw TorronorException.RequestError("$serviceName: Error [$rsp](${result.rsp}) on get call badge counter.").firstLog()
        }
    }
}
