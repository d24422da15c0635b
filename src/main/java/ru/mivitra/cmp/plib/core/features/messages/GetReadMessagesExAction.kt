/*
 * Submits a request for one chat's read messages through the plib adapter, then waits on a shared
 * event stream for the first event that byTypeAndId accepts, wraps it as a response, checks its
 * result code and turns its messages into a ReadMessagesList. All steps are chained inside one
 * Single, so no request is sent until it is subscribed.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.core.features.chats.ChatServiceActionHandler
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsRepReadEx_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import kotlin.math.max

internal class GetReadMessagesExAction(
    private val chatId: Long,
    private val hindex: Long,
    private val count: Int,
    private val loadFullMessages: Boolean,
    requestId: Long,
    private val isGetReport: Boolean
) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_GetMsgsRepReadEx_Rsp, requestId) {

    /**
     * The error check runs before processResponse, so a rejected result code ends the Single with
     * an error before any message is converted.
     */
    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<ReadMessagesList> =
        request()
            .listen(plibEventsSource)
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()

    override fun assertErrors(rsp: Int) {
        super.assertErrors(rsp)
        val error = TorronorAPI_Chats_Reslt.swigToEnum(rsp)
        // Both ok and no_msg pass, and any other code throws a RequestError after the base class
        // check has run.
        if (error !in listOf(TorronorAPI_Chats_Reslt.ok, TorronorAPI_Chats_Reslt.no_msg))
            throw TorronorException.RequestError("$serviceName: Error [$error]($rsp) on Chat_GetMsgsRepReadEx_Req").firstLog()
    }

    private fun request(): Single<Long> = plibAdapter.submitRequest(
        MessageAction.GetReadMessagesEx(chatId, hindex, count, loadFullMessages, isGetReport).toPlibEntity(),
        requestId
    )

    private fun Single<Long>.listen(plibEventsSource: PublishSubject<PlibEvent>): Single<Chat_GetMsgsRepReadEx_Rsp> =
        flatMap {
            // Filtering starts only after submitRequest emits, and a PublishSubject does not
            // replay, so an event published before that point is not seen here.
            plibEventsSource.filter(::byTypeAndId)
                .firstOrError()
                .map { Chat_GetMsgsRepReadEx_Rsp(it.rawObject) }
        }

    private fun Single<Chat_GetMsgsRepReadEx_Rsp>.assertErrors() = map { it.apply { assertErrors(rsp) } }

    private fun Single<Chat_GetMsgsRepReadEx_Rsp>.processResponse(): Single<ReadMessagesList> =
        map { it.run {
            log("processResponse() Chat_GetMsgsRepReadEx_Rsp $rsp\n${msgs.toLog()}")
            var maxReadHIndex = 0L
            val messages = mutableListOf<ChatMessage.Content>()
            // When rsp is 8 the messages are skipped, which gives an empty list with maxReadHIndex
            // 0.
            if (rsp != 8) {
                for (i in 0 until msgs.size) {
                    val messageContent = msgs.get(i).toChatMessageContent(chat_id)
                    // maxReadHIndex starts at 0, so negative readHindex values never lower it;
                    // readHindex values 5, 9 and 7 give 9.
                    maxReadHIndex = max(maxReadHIndex, messageContent.readHindex)
                    messages.add(messageContent)
                }
            }
            ReadMessagesList(maxReadHIndex, messages)
        } }

}
