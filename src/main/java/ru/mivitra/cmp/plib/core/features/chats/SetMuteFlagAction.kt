/*
 * Sends a request that sets or clears the mute flag of one chat, then waits among library events
 * for the reply with the same request id. The steps run in a fixed order: submit, listen, a
 * timeout keyed on requestId, error assertion, a check that the reply names the requested chat
 * with an ok result, then reduction to a Completable. An error at any step fails the Completable.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Chat_SetMuteFlag_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

class SetMuteFlagAction(
    private val chatId: Long,
    private val muted: Boolean,
    requestId: Long
) : ChatServiceActionHandler(
    type = TorronorAPI_Ind.Chat_SetMuteFlag_Rsp,
    requestId = requestId
) {

    override val tag: String
        get() = super.tag

    fun completable(events: Observable<PlibEvent>): Completable = sendRequest(getRequestModel())
        .listen(events)
        .adapterTimeout { requestId }
        .assertErrors()
        .validateResponse()
        .processResponse()
        .logLifecycle()

    private fun sendRequest(model: PlibFunction): Single<Long> = plibAdapter.submitRequest(model.toPlibEntity(), requestId)

    private fun getRequestModel(): PlibFunction = Chats.Action.SetMuteFlag(
        chatId = chatId,
        muted = muted
    )

    /**
     * The submit result is ignored, and events are only filtered once submission succeeds; the
     * first event passing byTypeAndId is taken, and the Single fails if the stream ends first.
     */
    private fun Single<Long>.listen(
        events: Observable<PlibEvent>
    ): Single<Chat_SetMuteFlag_Rsp> = flatMap { _ ->
        events
            .filter(::byTypeAndId)
            .firstOrError()
            .map { event -> Chat_SetMuteFlag_Rsp(event.rawObject) }
    }

    private fun Single<Chat_SetMuteFlag_Rsp>.assertErrors(): Single<Chat_SetMuteFlag_Rsp> = map {
        assertErrors(it.rsp)
        it
    }

    /**
     * chat_id is compared as a BigInteger, so chatId is converted once; for chatId 42, a reply for
     * chat 42 with an ok result passes, while one for chat 43 throws with 43 != 42.
     */
    private fun Single<Chat_SetMuteFlag_Rsp>.validateResponse(): Single<Chat_SetMuteFlag_Rsp> {
        val requested = chatId.toBigInteger()
        return map {
            if (it.chat_id == requested) {
                if (it.isOk()) {
                    it
                } else {
                    val message = "$serviceName: response error ${it.rsp}"
                    throw TorronorException.IllegalStateOrData(message).firstLog()
                }
            } else {
                val message = "$serviceName: response metadata differs from requested chat_id: " +
                        "${it.chat_id} != $requested"
                throw TorronorException.IllegalStateOrData(message).firstLog()
            }
        }
    }

    private fun Chat_SetMuteFlag_Rsp.isOk(): Boolean =
        rspToInd(rsp) == TorronorAPI_Chats_Reslt.ok

    /**
     * Callers only learn of completion or failure, so the validated reply is dropped.
     */
    private fun Single<Chat_SetMuteFlag_Rsp>.processResponse(): Completable = ignoreElement()

    override val logActionName: String get() = "Chat_SetMuteFlag/ChatSetMuteFlagAction"
}
