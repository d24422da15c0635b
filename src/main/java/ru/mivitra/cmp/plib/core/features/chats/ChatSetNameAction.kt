/*
 * Renames a chat. It builds a Chats.Action.SetName request, submits it through plibAdapter, and
 * then waits on the shared PlibEvent stream for the first event accepted by byTypeAndId, which it
 * parses as a Chat_SetName_Rsp. The parsed response then goes through a timeout, an error
 * assertion, and checks of the chat id and the result code. Only then is its hindex emitted as a
 * Long. The stages in single must stay in this order, because each later step assumes the earlier
 * checks have passed.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigInteger
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Chat_SetName_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

internal class ChatSetNameAction(
    private val chatId: Long,
    private val text: String,
    requestId: Long,
): ChatServiceActionHandler(
    type = TorronorAPI_Ind.Chat_SetName_Rsp,
    requestId = requestId,
) {
    override val logActionName: String
        get() = "Chat_SetName/ChatSetNameAction"

    /**
     * Any exception thrown inside a stage's map becomes the error of the returned Single, so the
     * later stages are skipped.
     */
    fun single(events: Observable<PlibEvent>): Single<Long> = listen(sendRequest(requestModel), events)
        .adapterTimeout { requestId }
        .assertErrors()
        .validateResponse()
        .processResponse()
        .logLifecycle()

    private fun sendRequest(model: PlibFunction): Single<Long> =
        plibAdapter.submitRequest(model.toPlibEntity(), requestId)

    private val requestModel: PlibFunction
        get() = Chats.Action.SetName(
            chatId = chatId,
            chatName = text,
        )

    private fun listen(source: Single<Long>, events: Observable<PlibEvent>): Single<Chat_SetName_Rsp> =
        source.flatMap {
            // flatMap subscribes to events only after submitRequest emits. firstOrError fails the
            // Single if the stream completes with no matching event.
            events.filter(::byTypeAndId)
                .firstOrError()
                .map { event -> Chat_SetName_Rsp(event.rawObject) }
        }

    private fun Single<Chat_SetName_Rsp>.assertErrors(): Single<Chat_SetName_Rsp> =
        map { parsed ->
            assertErrors(parsed.rsp)
            parsed
        }

    private fun Single<Chat_SetName_Rsp>.validateResponse(): Single<Chat_SetName_Rsp> =
        map { parsed ->
            if (parsed.chat_id != BigInteger.valueOf(chatId))
                throw TorronorException.IllegalStateOrData("$serviceName: response metadata differs from requested chat_id: ${parsed.chat_id} != ${BigInteger.valueOf(chatId)}").firstLog()
            else if (!parsed.isOk)
                throw TorronorException.IllegalStateOrData("$serviceName: response error ${parsed.rsp}").firstLog()
            parsed
        }

    private val Chat_SetName_Rsp.isOk: Boolean
        get() = rspToInd(rsp) == TorronorAPI_Chats_Reslt.ok

    private fun Single<Chat_SetName_Rsp>.processResponse(): Single<Long> = map { parsed ->
        parsed.hindex.toLong()
    }
}
