/*
 * Turns a stream of library events into one chat-history verdict. Matching events are wrapped as
 * check-list responses, logged and checked, and their result code becomes Actual, Behind or
 * Illegal; any other code is raised as a request error.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_CheckList_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

class CheckListAction(requestId: Long) : ChatServiceActionHandler(
    TorronorAPI_Ind.Chat_CheckList_Rsp,
    requestId
) {

    /**
     * Only the first response that passes the filter decides the result. If the stream completes
     * without one, firstOrError emits an error instead of a value.
     */
    fun observe(events: Observable<PlibEvent>): Single<Chat.History> =
        events
            .filter(::byTypeAndId)
            .map { event -> Chat_CheckList_Rsp(event.rawObject) }
            .doOnNext { Timber.tag("PLIB/CHAT").v(it.toLog()) }
            .doOnNext { assertErrors(it.rsp) }
            .map { rsp ->
                when (val reslt = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)) {
                    // A missing chat counts as up to date, the same as ok.
                    TorronorAPI_Chats_Reslt.ok,
                    TorronorAPI_Chats_Reslt.no_chat ->
                        Chat.History.Actual
                    TorronorAPI_Chats_Reslt.index_old ->
                        Chat.History.Behind
                    TorronorAPI_Chats_Reslt.index_overlapped ->
                        Chat.History.Illegal
                    else ->
                        throw TorronorException.RequestError("$serviceName: Error [$reslt] while checking chat list")
                }
            }
            .firstOrError()
}
