/*
 * Waits in the shared event stream for the answer to one unread-count request and turns its result
 * code into either a count or an error.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plibwrapper.Chat_NotRead_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

/**
 * Completes with the number of unread messages that the first response to this request carries.
 */
class GetUnreadCounter(chatId: Long, requestId: Long) :
    ChatServiceActionHandler(TorronorAPI_Ind.Chat_NotRead_Rsp, requestId) {

    /**
     * firstOrError fails the Single if the event stream ends before any matching event arrives.
     */
    fun single(events: Observable<PlibEvent>): Single<Long> =
        events.filter(this::byTypeAndId)
            .map { Chat_NotRead_Rsp(it.rawObject) }
            .doOnNext { assertErrors(it.rsp) }
            .firstOrError()
            .map { rsp ->
                val result = rspToInd(rsp.rsp)
                when {
                    // Any result other than ok is thrown inside map, so the Single fails with
                    // RequestError instead of emitting a count.
                    result != TorronorAPI_Chats_Reslt.ok ->
                        throw TorronorException.RequestError("$serviceName: Plib error response [$result] on GetUnread action").firstLog()
                    else -> rsp.not_read
                }
            }
}
