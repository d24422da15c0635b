/*
 * Waits on a shared event stream for the response to this request's removal of participants from a
 * chat, then logs it and passes its code to assertErrors. On an ok code the Single resolves to the
 * response's hindex. Any other code turns into a RequestError. A returned chat id that differs
 * from the requested one is only noted, and the response is still accepted.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_DelNum_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

/**
 * chatId is used only to check the response and to label errors; requestId goes to the base
 * handler.
 */
class DeleteNumbersAction(private val chatId: Long, requestId: Long) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_DelNum_Rsp, requestId) {

    fun observe(events: Observable<PlibEvent>): Single<Long> {
        return events.filter(this::byTypeAndId)
                .map { Chat_DelNum_Rsp(it.rawObject) }
                .doOnNext { Timber.tag("PLIB/CHAT").v("${it.toLog()}") }
                .doOnNext { assertErrors(it.rsp) }
                .flatMapSingle { rsp ->
                    when (val result = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)) {
                        TorronorAPI_Chats_Reslt.ok -> {
                            // A mismatch, such as requested 5 but returned 7, only reaches noteIf
                            // and the result is not rejected.
                            Timber.tag("PLIB/CHAT").noteIf(rsp.chat_id.toLong() != chatId, "$serviceName: Response not validate by adapter but accepted by plib. Deleting participants from the chat, requested chat id $chatId != returned chat id${rsp.chat_id}")
                            Single.just(rsp.hindex.toLong())
                        }
                        else -> {
                            // The message names the service and the requested chat, so a failure
                            // for chat 5 ends with #5.
                            val error = "$serviceName Error [$result] while deleting participants from the chat #$chatId"
                            Single.error(TorronorException.RequestError(error))
                        }
                    }
                }
                .firstOrError()
    }
}
