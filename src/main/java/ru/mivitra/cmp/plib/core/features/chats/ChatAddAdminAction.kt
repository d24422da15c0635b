/*
 * Sends an add-admin request for one chat and turns its reply into a Completable. The request
 * model is submitted through plibAdapter. The incoming event stream is then searched for the reply
 * that matches this request, and the wait is bounded by adapterTimeout. The reply is checked for
 * errors, for a matching chat id and for an ok result, and then its value is dropped.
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
import ru.mivitra.cmp.plibwrapper.Chat_AddAdmin_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

/**
 * Chat_AddAdmin_Req/Rsp - adds users to the chat's admin list
 */
class ChatAddAdminAction(
    private val chatId: Long,
    private val adminList: List<String>,
    requestId: Long
) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_AddAdmin_Rsp, requestId) {

    override val tag: String get() = super.tag

    override val logActionName: String get() = "Chat_AddAdmin/ChatAddAdminAction"

    fun completable(events: Observable<PlibEvent>): Completable =
        sendRequest(requestModel)
            .listen(events)
            .adapterTimeout { requestId }
            .assertErrors()
            .validateResponse()
            .processResponse()
            .logLifecycle()

    private fun sendRequest(model: PlibFunction) = plibAdapter.submitRequest(model.toPlibEntity(), requestId)

    private fun Single<Long>.listen(events: Observable<PlibEvent>): Single<Chat_AddAdmin_Rsp> =
        flatMap {
            // Events are only filtered after submitRequest emits. The first event passing
            // byTypeAndId is taken, and if the stream completes without one, firstOrError fails
            // the Single.
            events.filter { event -> byTypeAndId(event) }
                .firstOrError()
                .map { event -> Chat_AddAdmin_Rsp(event.rawObject) }
        }

    /**
     * The model is rebuilt from chatId and adminList on every access.
     */
    private val requestModel: PlibFunction
        get() = RoleBasedGroupChat.Action.AddAdmin(
            chatId,
            adminList
        )

    private fun Single<Chat_AddAdmin_Rsp>.assertErrors() =
        map { response ->
            assertErrors(response.rsp)
            // The response passes through unchanged; a failure here can only surface as a throw
            // inside assertErrors, which errors the Single.
            return@map response
        }

    private fun Single<Chat_AddAdmin_Rsp>.validateResponse(): Single<Chat_AddAdmin_Rsp> =
        map { response ->
            if (response.chat_id == BigInteger.valueOf(chatId))
                if (isOk(response))
                    return@map response
                else
                    throw TorronorException.IllegalStateOrData(
                        "$serviceName: response error ${response.rsp}"
                    ).firstLog()
            else
                throw TorronorException.IllegalStateOrData(
                    "$serviceName: response metadata differs from requested chat_id: ${response.chat_id} != ${BigInteger.valueOf(chatId)}"
                ).firstLog()
        }

    private fun isOk(response: Chat_AddAdmin_Rsp): Boolean {
        return rspToInd(response.rsp) == TorronorAPI_Chats_Reslt.ok
    }

    /**
     * Completes only once all the checks above have passed.
     */
    private fun Single<Chat_AddAdmin_Rsp>.processResponse(): Completable = ignoreElement()
}
