/*
 * Waits on a shared event stream for the chat-delete response to this request and turns it into a
 * Single. On an ok result code the Single carries the response's hindex as a Long; on any other
 * code it fails with a RequestError.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_Delete_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

class DeleteChatAction(requestId: Long) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_Delete_Rsp, requestId) {

    fun observe(events: Observable<PlibEvent>): Single<Long> {
        return events.filter(this::byTypeAndId)
                .map { Chat_Delete_Rsp(it.rawObject) }
                .doOnNext { Timber.tag("PLIB/CHAT").v("${it.toLog()}") }
                .doOnNext { assertErrors(it.rsp) }
                .flatMapSingle { rsp ->
                    val result = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
                    // Only the ok code yields a value; any other decoded code fails the Single,
                    // with the code included in the message.
                    if (result == TorronorAPI_Chats_Reslt.ok) Single.just(rsp.hindex.toLong())
                    else Single.error(TorronorException.RequestError("Plib error response [$result] on DeleteChat action"))
                }
                .firstOrError()
    }
}
