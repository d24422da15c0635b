/*
 * Submits a request for a batch of final messages in one chat and turns the matching response
 * event into a FinalMessagesList. The single() chain runs in order: submit the request, wait on
 * the event subject, apply adapterTimeout, reject failing result codes, then convert the messages
 * while tracking the highest finalHindex. The constructor fixes every request parameter, and
 * requestId links the response back to this request.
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
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsRepFinalEx_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

internal class GetFinalMessagesExAction(
    private val chatId: Long,
    private val hindex: Long,
    private val count: Int,
    private val loadFullMessages: Boolean,
    requestId: Long,
    private val isGetReport: Boolean
) : ChatServiceActionHandler(
    type = TorronorAPI_Ind.Chat_GetMsgsRepFinalEx_Rsp,
    requestId = requestId
) {
    init {
        log("params: (chatId=$chatId, hindex=$hindex, count=$count, loadFullMessages=$loadFullMessages)")
    }

    /**
     * Each step depends on the one before, so an error thrown in assertErrors fails the Single and
     * processResponse never runs.
     */
    fun single(
        plibEventsSource: PublishSubject<PlibEvent>
    ) : Single<FinalMessagesList> = request()
        .listen(plibEventsSource)
        .adapterTimeout { requestId }
        .assertErrors()
        .processResponse()

    /**
     * super.assertErrors runs first so its checks still apply; after that only ok and no_msg pass,
     * and any other code becomes a logged RequestError that fails the chain.
     */
    override fun assertErrors(rsp: Int) {
        super.assertErrors(rsp)
        val reslt = TorronorAPI_Chats_Reslt.swigToEnum(rsp)
        when (reslt) {
            TorronorAPI_Chats_Reslt.ok, TorronorAPI_Chats_Reslt.no_msg -> {}
            else -> throw TorronorException.RequestError(
                "$serviceName: Error [$reslt]($rsp) on Chat_GetMsgsRepFinalEx_Req"
            ).firstLog()
        }
    }

    private fun request(): Single<Long> {
        return plibAdapter.submitRequest(
            MessageAction.GetFinalMessagesEx(chatId, hindex, count, loadFullMessages, isGetReport).toPlibEntity(),
            requestId
        )
    }

    private fun Single<Long>.listen(
        plibEventsSource: PublishSubject<PlibEvent>
    ): Single<Chat_GetMsgsRepFinalEx_Rsp> {
        // The subject is subscribed only after the request Single emits, and firstOrError takes
        // the first event accepted by byTypeAndId, failing if the subject completes before one
        // arrives.
        return flatMap {
            plibEventsSource.filter { byTypeAndId(it) }
                .firstOrError()
                .map { Chat_GetMsgsRepFinalEx_Rsp(it.rawObject) }
        }
    }

    private fun Single<Chat_GetMsgsRepFinalEx_Rsp>.assertErrors() = this.map {
        assertErrors(it.rsp)
        it
    }

    private fun Single<Chat_GetMsgsRepFinalEx_Rsp>.processResponse(): Single<FinalMessagesList> {
        return map { response ->
            val chatId = response.chat_id
            val msgs = response.msgs
            val plibRsp = response.rsp

            log("processResponse() Chat_GetMsgsRepFinalEx_Rsp $plibRsp\n${msgs.toLog()}")

            val resultMsgs = ArrayList<ChatMessage.Content>()
            // Starts at 0, so an empty batch gives maxFinalHindex 0 and negative values never
            // lower it; for finalHindex values 5, 12 and 9 the result is 12.
            var maxFinalHIndexTmp = 0L

            // Response code 8: messages are not converted, an empty list is returned
            if (plibRsp == 8) {
                return@map FinalMessagesList(maxFinalHindex = maxFinalHIndexTmp, list = resultMsgs)
            }

            // Every message is converted and added in response order, with none skipped.
            repeat(msgs.size) { index ->
                msgs[index].toChatMessageContent(chatId).let {
                    maxFinalHIndexTmp = maxOf(maxFinalHIndexTmp, it.finalHindex)
                    resultMsgs.add(it)
                }
            }

            return@map FinalMessagesList(maxFinalHindex = maxFinalHIndexTmp, list = resultMsgs)
        }
    }
}
