/*
 * Waits on a stream of library events for the reply to one avatar-change request and turns it into
 * the returned hindex. Matching events are wrapped, logged at verbose level and passed to
 * assertErrors before the result code picks success or failure.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_SetAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

class SetAvatarAction(
    requestId: Long,
) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_SetAvatar_Rsp, requestId) {

    /**
     * Only the first matching reply is used; if the stream ends without one, firstOrError fails
     * the Single.
     */
    fun observe(events: Observable<PlibEvent>): Single<Long> = events
        .filter(::byTypeAndId)
        .map { Chat_SetAvatar_Rsp(it.rawObject) }
        .doOnNext { Timber.tag("PLIB/CHAT").v(it.toLog()) }
        .doOnNext {
            assertErrors(it.rsp)
        }
        .flatMapSingle { rsp ->
            val reslt = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
            // Any other result becomes a RequestError naming that result, so the Single fails
            // instead of emitting a hindex.
            if (reslt == TorronorAPI_Chats_Reslt.ok) {
                Single.just(rsp.hindex.toLong())
            } else {
                Single.error<Long>(
                    TorronorException.RequestError(
                        "$serviceName: Plib error response $reslt on Chat_SetAvatar action"
                    )
                )
            }
        }
        .firstOrError()
}
