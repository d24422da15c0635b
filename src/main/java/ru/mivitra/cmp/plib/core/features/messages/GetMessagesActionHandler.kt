/*
 * Waits for the response event that belongs to this handler and converts its messages into
 * ChatMessage.Content items for the chat. single() filters the event stream, wraps the first
 * match, runs the base-class result check and then passes the response to processResponseAsList.
 * That method turns the result code into a filtered list, an empty list or an error. The event
 * type defaults to Chat_GetMsgs_Rsp, but a caller can pass another.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgs_Rsp
import ru.mivitra.cmp.plibwrapper.Msg
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

internal class GetMessagesActionHandler(
    private val chatId: Long,
    private val messageId: Long,
    private val count: Int,
    requestId: Long,
    type: TorronorAPI_Ind = TorronorAPI_Ind.Chat_GetMsgs_Rsp
) : MessageServiceActionHandler(
    type = type,
    requestId = requestId
) {
    /**
     * Only the first matching event is used, and firstOrError fails the Single if the source
     * completes before one arrives.
     */
    fun single(events: Observable<PlibEvent>): Single<List<ChatMessage.Content>> {
        return events
            .filter(::byTypeAndId)
            .firstOrError()
            .map { Chat_GetMsgs_Rsp(it.rawObject) }
            .map {
                assertErrors(it.rsp)
                it
            }
            .flatMap { processResponseAsList(it) }
            .logLifecycle()
    }

    /**
     * With ok, only messages that pass isValidMessage are kept, in order. With no_msg the result
     * is an empty list. Any other code returns Single.error carrying the code, the chat id and the
     * message count, so the failure arrives through the Single rather than being thrown here.
     */
    fun processResponseAsList(rsp: Chat_GetMsgs_Rsp): Single<List<ChatMessage.Content>> {
        val chatId = rsp.chat_id
        val msgs = rsp.msgs
        val reslt = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
        val plibRsp = rsp.rsp

        val responseList = ArrayList<ChatMessage.Content>()

        log("processResponseAsList(): $plibRsp\n${msgs.toLog()}")

        return when (reslt) {
            TorronorAPI_Chats_Reslt.ok -> {
                for (i in 0 until msgs.size) {
                    val m = msgs[i]
                    if (m.isValidMessage()) {
                        responseList.add(m.toChatMessageContent(chatId))
                    }
                }

                Single.just(responseList)
            }
            TorronorAPI_Chats_Reslt.no_msg -> {
                Single.just(emptyList())
            }
            else -> {
                val errorMessage = "Error ($reslt) on get_messages action. chatId=$chatId, msgs_count=${msgs.size}"
                Single.error(TorronorException.RequestError(errorMessage).firstLog())
            }
        }
    }

    override val serviceName: String get() = "ChatService"
    override val logActionName: String get() = "Chat_GetMsgs/GetMessages"

    /**
     * Ordinal of the Max entry of the chat result enum, supplied to the base class.
     */
    override val plibRspMaxValue: Int get() = TorronorAPI_Chats_Reslt.Max.ordinal

    // Messages with a negative server id are skipped
    private fun Msg.isValidMessage() = sm_id.toLong() >= 0
}
