/*
 * Waits on a stream of plib events for the reply to a chat-info request and turns it into one Chat
 * for the given account. It does not submit the request itself. Events matching this action's type
 * and id are parsed, logged and checked by assertErrors. The first checked reply then yields
 * either a Chat or an error. If no reply arrives within 30 seconds, the Single fails with
 * ServiceUnavailable.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_GetInfo_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GetInfoAction(private val accountMsisdn: String, requestId: Long): ChatServiceActionHandler(TorronorAPI_Ind.Chat_GetInfo_Rsp, requestId) {
    fun single(events: Observable<PlibEvent>): Single<Chat> {
        return events
                .filter { byTypeAndId(it) }
                .map { Chat_GetInfo_Rsp(it.rawObject) }
                .doOnNext { Timber.tag("PLIB/CHAT").v(it.toLog()) }
                .doOnNext { assertErrors(it.rsp) }
                .flatMapSingle {
                    Timber.tag("PLIB/CHAT").v("Response content: ${it.toLog()}")
                    // Success needs code 0 and at least one chat. Only the first chat is used.
                    // Code 0 with an empty list takes the error branch.
                    if (it.rsp == 0 && it.chats.isNotEmpty()) {
                        val chat = it.chats[0].toApiChat(accountMsisdn)
                        Timber.tag("PLIB/CHAT").v("Chat: $chat")
                        Single.just(chat)
                    } else {
                        val error =
                                TorronorAPI_Chats_Reslt.swigToEnum(it.rsp)
                        val chatId = it.chat_id
                        Single.error<Chat>(TorronorException.RequestError(
                                "Error [$error] while getting info for chat #$chatId").firstLog())
                    }
                }
                .firstOrError()
                // Fails with ServiceUnavailable if no response arrives within 30 seconds
                .timeout(30, TimeUnit.SECONDS, Single.fromCallable<Chat> {
                    throw TorronorException.ServiceUnavailable("Timeout 30 secs in adapter, plib hangs maybe").firstLog()
                })
    }
}
