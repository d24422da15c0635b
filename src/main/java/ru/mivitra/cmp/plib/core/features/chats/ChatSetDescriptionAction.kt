/*
 * Sets a chat's description through the request adapter and reports only completion or an error.
 * completable submits the model built from chatId and text, then waits on the event stream for
 * this request's response. It then applies the timeout, runs the shared error assertion, checks
 * the echoed chat id and the result code, and discards the payload. Each stage is a private
 * extension on Single, so completable alone fixes their order.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigInteger
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Chat_SetDescription_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

class ChatSetDescriptionAction(
    private val chatId: Long,
    private val text: String,
    requestId: Long,
) : ChatServiceActionHandler(
    type = TorronorAPI_Ind.Chat_SetDescription_Rsp,
    requestId = requestId,
) {

    /**
     * Events are filtered only after submission emits, because listen subscribes to them inside
     * flatMap.
     */
    fun completable(events: Observable<PlibEvent>): Completable {
        return sendRequest(requestModel)
            .listen(events)
            .adapterTimeout { requestId }
            .assertErrors()
            .validateResponse()
            .processResponse()
            .logLifecycle()
    }

    private fun sendRequest(model: PlibFunction): Single<Long> {
        return plibAdapter.submitRequest(model.toPlibEntity(), requestId)
    }

    private val requestModel: PlibFunction
        get() = RoleBasedGroupChat.Action.SetDescription(
            chatId = chatId,
            text = text,
        )

    // Waits for the first event matching this request's type and id
    private fun Single<Long>.listen(events: Observable<PlibEvent>): Single<Chat_SetDescription_Rsp> {
        // The Long emitted by submission is ignored, and firstOrError fails the chain if the
        // stream ends before a matching event.
        return flatMap {
            events.filter(::byTypeAndId)
                .firstOrError()
                .map { event -> Chat_SetDescription_Rsp(event.rawObject) }
        }
    }

    private fun Single<Chat_SetDescription_Rsp>.assertErrors(): Single<Chat_SetDescription_Rsp> {
        return map { assertErrors(it.rsp); it }
    }

    private fun Single<Chat_SetDescription_Rsp>.validateResponse(): Single<Chat_SetDescription_Rsp> {
        return map { response: Chat_SetDescription_Rsp ->
            if (response.chat_id != BigInteger.valueOf(chatId)) {
                throw TorronorException.IllegalStateOrData(
                    "$serviceName: response metadata differs from requested chat_id: " +
                            "${response.chat_id} != ${BigInteger.valueOf(chatId)}",
                ).firstLog()
            }

            // Runs after the id check, so a response for another chat is reported as a mismatch
            // even when its code is ok.
            if (!response.isOk()) {
                throw TorronorException.IllegalStateOrData(
                    "$serviceName: response error ${response.rsp}",
                ).firstLog()
            }

            response
        }
    }

    private fun Chat_SetDescription_Rsp.isOk(): Boolean {
        return rspToInd(rsp) == TorronorAPI_Chats_Reslt.ok
    }

    /**
     * A validated response becomes plain completion; none of its fields are used further.
     */
    private fun Single<Chat_SetDescription_Rsp>.processResponse(): Completable {
        return ignoreElement()
    }

    override val logActionName: String
        get() = "Chat_SetDescription/ChatSetDescriptionAction"
}
