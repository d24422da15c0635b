/*
 * Fetches the messages of a chat that were deleted on the server, as a single reactive request.
 * `single` sends the request to the adapter, and the adapter's result becomes `requestId`. It then
 * waits on the event stream for the first matching response and applies the adapter timeout. It
 * rejects error result codes and builds a `DeletedMessagesList` holding the converted messages and
 * the highest deleted hindex among them.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.features.chats.ChatServiceActionHandler
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsDelEx_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import kotlin.math.max

/**
 * Requests the messages of a chat that were deleted on the server after the given hindex.
 */
class GetDeletedMessagesExAction(
    private val chatId: Long,
    private val hindex: Long,
    private val count: Int,
    requestId: Long
) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_GetMsgsDelEx_Rsp, requestId) {

    init {
        log("params: (chatId=$chatId, hindex=$hindex, count=$count, requestId=${requestId.asRidHex})")
    }

    fun single(
        plibEventsSource: PublishSubject<PlibEvent>
    ): Single<DeletedMessagesList> {
        // The order matters: `requestId` is overwritten in `request`'s `doOnSuccess` before
        // `listen` subscribes to the events, and the result code is checked before any message is
        // read.
        return request()
            .listen(plibEventsSource)
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()
    }

    override fun assertErrors(rsp: Int) {
        // The parent's checks run first, and then only `ok` and `no_msg` are accepted; any other
        // chat result code throws a `RequestError`.
        super.assertErrors(rsp)
        when (val badReason = rspToInd(rsp)) {
            TorronorAPI_Chats_Reslt.ok -> Unit // Success value!
            TorronorAPI_Chats_Reslt.no_msg -> Unit // Success value!
            else -> throw TorronorException.RequestError("$serviceName: Error [$badReason]($rsp) on Chat_GetMsgsDelEx_Req").firstLog()
        }
    }

// ====================================
// Private
// ====================================

    /**
     * Send request to the adapter
     */
    private fun request(): Single<Long> = get<PlibAdapter>().submitRequest(
        MessageAction.GetDeletedMessagesEx(chatId, hindex, count)
    ).doOnSuccess { this.requestId = it }

    /**
     * Listen for produced event
     */
    private fun Single<Long>.listen(
        plibEventsSource: PublishSubject<PlibEvent>
    ): Single<Chat_GetMsgsDelEx_Rsp> = flatMap {
        // If the events subject completes before a matching event arrives, `firstOrError` fails
        // the `Single` instead of waiting forever.
        plibEventsSource.filter(::byTypeAndId)
            .firstOrError()
            .map { event -> Chat_GetMsgsDelEx_Rsp(event.rawObject) }
    }

    private fun Single<Chat_GetMsgsDelEx_Rsp>.assertErrors(): Single<Chat_GetMsgsDelEx_Rsp> = map {
        assertErrors(it.rsp)
        it
    }

    /**
     * True only for `ok`, so a `no_msg` response passes `assertErrors` but produces an empty list.
     */
    private val Chat_GetMsgsDelEx_Rsp.hasMessages: Boolean
        get() = rspToInd(rsp) == TorronorAPI_Chats_Reslt.ok

    /**
     * Process response from Torronor
     */
    private fun Single<Chat_GetMsgsDelEx_Rsp>.processResponse(): Single<DeletedMessagesList> = map { response ->
        val chatId = response.chat_id
        val msgs = response.msgs
        log("processResponse() Chat_GetMsgsDelEx_Rsp ${response.rsp}\n${response.msgs.toLog()}")
        val list: ArrayList<ChatMessage.Content> = arrayListOf()
        // With no messages the result keeps 0; for deletedHindex values 5, 9 and 7 it ends as 9.
        var maxDeletedHindex = 0L
        if (response.hasMessages) {
            for (i in 0 until msgs.size) {
                val msg = msgs.get(i)
                val content = msg.toChatMessageContent(chatId)
                maxDeletedHindex = max(maxDeletedHindex, content.deletedHindex)
                list += content
            }
        }
        // The maximum is returned next to the list, so callers do not have to scan the contents
        // again.
        DeletedMessagesList(
            maxDeletedHindex,
            list
        )
    }
}
