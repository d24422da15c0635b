/*
 * Fetches the messages of one chat whose content was replaced, starting from hindex and limited to
 * count, as a single reactive result. single() submits the request through plibAdapter, waits on
 * the shared event stream for the matching response, logs it, applies the adapter timeout, checks
 * the result code, then converts the messages. Only the ok and no_msg results pass; any other
 * result raises a TorronorException. Errors are checked before processResponse, so conversion only
 * ever sees ok or no_msg responses.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.math.BigInteger
import kotlin.math.max
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.core.features.chats.ChatServiceActionHandler
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsReplace_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

class GetReplacedMessagesAction(
        private val chatId: Long,
        private val hindex: Long,
        private val count: Int,
        requestId: Long
) : ChatServiceActionHandler(
        TorronorAPI_Ind.Chat_GetMsgsReplace_Rsp,
        requestId
) {

    init {
        log("params: (chatId=$chatId, hindex=$hindex, count=$count, requestId=${requestId.asRidHex})")
    }

    /**
     * Built on the first request() call and reused afterwards.
     */
    private val requestModel by lazy {
        MessageAction.GetReplacedMessages(
                chatId = chatId,
                hindex = hindex,
                count = count
        )
    }

    override val logActionName: String
        get() = "Chat_GetMsgsReplace/GetReplacedMessagesAction"

    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<ReplacedMessagesList> {

        // The result check comes after the timeout, so a timeout error and a result error both
        // reach the same downstream chain.
        return request()
                .listen(plibEventsSource)
                .logResponse()
                .adapterTimeout { requestId }
                .assertErrors()
                .processResponse()
                .logLifecycle()
    }

    @Throws(TorronorException::class)
    private fun Chat_GetMsgsReplace_Rsp.assertErrors() {
        // Base-class checks on rsp run before the chat-specific result code is read.
        super.assertErrors(rsp)
        val reslt = rspToInd(rsp)

        // no_msg counts as success and later yields an empty list.
        if (reslt != TorronorAPI_Chats_Reslt.ok && reslt != TorronorAPI_Chats_Reslt.no_msg) {
            // The chat id is checked only on the error path, and it decides which exception is
            // thrown: IllegalStateOrData when the ids differ, RequestError otherwise.
            if (!validateResponseMetaData(this)) {
                throw TorronorException.IllegalStateOrData("$serviceName: response metadata differs from requested!")
                        .firstLog()
            }

            throw TorronorException.RequestError("$serviceName: Error [$reslt]($this) on Chat_GetMsgsReplace_Req")
                    .firstLog()
        }
    }

    private fun request(): Single<Long> =
            plibAdapter.submitRequest(requestModel.toPlibEntity(), requestId)

    /**
     * Events are watched once submitRequest emits, before the request goes out, as a
     * PublishSubject does not replay earlier events. firstOrError takes the first event matching
     * byTypeAndId and fails if the source completes before one arrives.
     */
    private fun Single<Long>.listen(
            plibEventsSource: PublishSubject<PlibEvent>
    ): Single<Chat_GetMsgsReplace_Rsp> =
            this.flatMap { _ ->
                plibEventsSource
                        .filter(::byTypeAndId)
                        .firstOrError()
                        .map { event -> Chat_GetMsgsReplace_Rsp(event.rawObject) }
            }

    private fun Single<Chat_GetMsgsReplace_Rsp>.logResponse(): Single<Chat_GetMsgsReplace_Rsp> =
            this.doOnSuccess {
                logv("response: (chat_id=${it.chat_id}, msgs=${it.msgs.toLog()}, rsp=${rspToLog(it.rsp)})")
            }

    private fun Single<Chat_GetMsgsReplace_Rsp>.assertErrors(): Single<Chat_GetMsgsReplace_Rsp> =
            this.map {
                // Any exception thrown here fails the Single instead of emitting.
                it.assertErrors()
                // The same response is passed on unchanged once checks pass.
                it
            }

    private fun Single<Chat_GetMsgsReplace_Rsp>.processResponse(): Single<ReplacedMessagesList> =
            map { response ->
                val chatId = response.chat_id
                val msgs = response.msgs
                val list = mutableListOf<ChatMessage.Content>()
                // highest replace hindex among the returned messages
                var maxReplacedHindex = 0L
                // With no_msg the loop is skipped, whatever msgs holds.
                if (getHasMessages(response)) {
                    for (i in 0 until msgs.size) {
                        val content = msgs.get(i).toChatMessageContent(chatId)
                        maxReplacedHindex = max(maxReplacedHindex, content.replaceHindex)
                        list.add(content)
                    }
                }
                ReplacedMessagesList(maxReplacedHindex, list)
            }

    /**
     * The response carries chat_id as a BigInteger, so the Long chatId is converted before
     * comparing.
     */
    private fun validateResponseMetaData(rsp: Chat_GetMsgsReplace_Rsp): Boolean =
            (rsp.chat_id == BigInteger.valueOf(chatId))

    private fun getHasMessages(rsp: Chat_GetMsgsReplace_Rsp): Boolean =
            (rspToInd(rsp.rsp) == TorronorAPI_Chats_Reslt.ok)
}
