/*
 * Turns the response to an add-numbers chat request into a Long or an error. observe keeps only
 * events passing the base-class check, wraps and logs each one, and runs assertErrors before
 * mapping the result code, so anything thrown there ends the stream first.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.helpers.plibRspToEnumChatResult
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_AddNum_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

class AddNumbersAction(
    private val chatId: Long,
    requestId: Long
) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_AddNum_Rsp, requestId) {

    /**
     * Only the first matching event counts; if the stream completes before one arrives,
     * firstOrError signals an error.
     */
    fun observe(events: Observable<PlibEvent>): Single<Long> = events
        .filter { byTypeAndId(it) }
        .map { Chat_AddNum_Rsp(it.rawObject) }
        .doOnNext { Timber.tag("PLIB/CHAT").v(it.toLog()) }
        .doOnNext { assertErrors(it.rsp) }
        .flatMapSingle { plibResponse ->
            when (val result = plibResponse.rsp.plibRspToEnumChatResult) {
                TorronorAPI_Chats_Reslt.ok -> {
                    // On ok, the response must name the same chat: chatId 5 with chat_id 5 yields
                    // hindex, while chat_id 6 fails with IllegalStateOrData.
                    if (plibResponse.chat_id.toLong() == chatId) Single.just(plibResponse.hindex.toLong())
                    else Single.error<Long>(TorronorException.IllegalStateOrData("$serviceName: Error while adding participants to the chat, ids $chatId != ${plibResponse.chat_id}"))
                }
                else -> Single.error<Long>(TorronorException.RequestError("$serviceName: Error [$result] while adding participants to chat #$chatId"))
            }
        }
        .firstOrError()

    override fun assertErrors(rsp: Int) {
        super.assertErrors(rsp)
        when (rsp) {
            // The base checks run first. error_param then becomes BadRequest here, so it never
            // reaches the RequestError branch in observe.
            TorronorAPI_Chats_Reslt.error_param.swigValue() -> throw
            TorronorException.BadRequest("$serviceName: Error [${rsp.plibRspToEnumChatResult}] while adding numbers to chat.").firstLog()
            else -> {}
        }
    }
}
