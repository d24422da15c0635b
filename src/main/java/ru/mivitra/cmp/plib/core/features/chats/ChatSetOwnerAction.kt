/*
 * Transfers ownership of a chat to the given msisdn. It sends a RoleBasedGroupChat.Action.SetOwner
 * request via plibAdapter and waits on the shared PlibEvent stream for the matching
 * Chat_SetOwner_Rsp. As in the rename action, the response passes a timeout, an error assertion,
 * and checks of the chat id and the result code. Success carries no value here, so the chain ends
 * as a Completable.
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
import ru.mivitra.cmp.plibwrapper.Chat_SetOwner_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

internal class ChatSetOwnerAction(
    private val chatId: Long,
    private val ownerMsisdn: String,
    requestId: Long,
) : ChatServiceActionHandler(
    type = TorronorAPI_Ind.Chat_SetOwner_Rsp,
    requestId = requestId,
) {
    override val logActionName: String
        get() = "Chat_SetOwner/ChatSetOwnerAction"

    /**
     * The stages run in this order. A throw in assertErrors or validateResponse becomes the
     * Completable's error, and completion is never signalled.
     */
    fun completable(events: Observable<PlibEvent>): Completable = listen(sendRequest(requestModel), events)
        .adapterTimeout { requestId }
        .assertErrors()
        .validateResponse()
        .processResponse()
        .logLifecycle()

    private fun sendRequest(model: PlibFunction): Single<Long> =
        plibAdapter.submitRequest(model.toPlibEntity(), requestId)

    private val requestModel: PlibFunction
        get() = RoleBasedGroupChat.Action.SetOwner(
            chat_id = chatId,
            owner = ownerMsisdn,
        )

    private fun listen(source: Single<Long>, events: Observable<PlibEvent>): Single<Chat_SetOwner_Rsp> =
        source.flatMap {
            // The subscription starts only after submitRequest emits. Only the first event passing
            // byTypeAndId is parsed from rawObject, and a stream that completes without a match
            // ends in an error.
            events.filter(::byTypeAndId)
                .firstOrError()
                .map { event -> Chat_SetOwner_Rsp(event.rawObject) }
        }

    private fun Single<Chat_SetOwner_Rsp>.assertErrors(): Single<Chat_SetOwner_Rsp> =
        map { parsed ->
            assertErrors(parsed.rsp)
            parsed
        }

    private fun Single<Chat_SetOwner_Rsp>.validateResponse(): Single<Chat_SetOwner_Rsp> =
        map { parsed ->
            if (parsed.chat_id != BigInteger.valueOf(chatId)) {
                // The chat id check runs before the result check, so a response for another chat
                // is reported as a metadata mismatch even if its result is ok.
                throw TorronorException.IllegalStateOrData(
                    "$serviceName: response metadata differs from requested chat_id: " +
                        "${parsed.chat_id} != ${BigInteger.valueOf(chatId)}",
                ).firstLog()
            } else if (!parsed.isOk) {
                throw TorronorException.IllegalStateOrData("$serviceName: response error ${parsed.rsp}").firstLog()
            }
            parsed
        }

    private val Chat_SetOwner_Rsp.isOk: Boolean
        get() = rspToInd(rsp) == TorronorAPI_Chats_Reslt.ok

    /**
     * The validated response is discarded, and completion alone signals that the owner was set.
     */
    private fun Single<Chat_SetOwner_Rsp>.processResponse(): Completable = ignoreElement()
}
