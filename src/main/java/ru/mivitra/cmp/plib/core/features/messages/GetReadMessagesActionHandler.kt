package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigInteger
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsRepRead_Rsp
import ru.mivitra.cmp.plibwrapper.MsgVector
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

/**
 * Fetches up to count messages of chatId starting at messageId, then waits for the matching
 * response on the shared event stream.
 */
class GetReadMessagesActionHandler(
    private val chatId: Long,
    private val messageId: Long,
    private val count: Int
): MessageServiceActionHandler(TorronorAPI_Ind.Chat_GetMsgsRepRead_Rsp) {

    /**
     * Upper bound for result codes, taken from the ordinal of the Max entry of the result enum.
     */
    override val plibRspMaxValue get() = TorronorAPI_Chats_Reslt.Max.ordinal

    private fun action(events: Observable<PlibEvent>): Observable<PlibEvent> {
        return get<PlibAdapter>()
            .submitRequest(MessageAction.GetReadMessages(chatId, messageId, count))
            .flatMapObservable { submittedRequestId ->
                requestId = submittedRequestId
                events
            }
            .filter(::byTypeAndId)
    }

    fun single(events: Observable<PlibEvent>): Single<List<ChatMessage.Content>> {
        // A zero count returns an empty list at once and never submits a request.
        return if (count == 0) Single.just(emptyList())
        else {
            action(events)
                .firstOrError()
                .map { event -> Chat_GetMsgsRepRead_Rsp(event.rawObject) }
                .flatMap(::processResponseAsList)
        }
    }

    fun observe(events: Observable<PlibEvent>): Observable<ChatMessage.Content> {
        return if (count == 0) Observable.empty()
        else {
            action(events)
                .take(1)
                .map { event -> Chat_GetMsgsRepRead_Rsp(event.rawObject) }
                .flatMap(::processResponse)
        }
    }

    private fun processResponse(rsp: Chat_GetMsgsRepRead_Rsp): Observable<ChatMessage.Content> {
        // After this call the result can only be ok or no_msg, so no_msg is the sole case that
        // reaches the error branch below.
        assertErrors(rsp.rsp)
        val chatId = rsp.chat_id
        val msgs = rsp.msgs
        val result = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
        Timber.tag("PLIB/RX").d("$serviceName: Chat_GetMsgsRepRead_Rsp result \"$result\" (${rsp.rsp})")
        return if (result == TorronorAPI_Chats_Reslt.ok) {
            processMessagesVector(msgs, chatId)
        } else Observable.error {
            TorronorException.RequestError(
                "$serviceName: Error \"$result\" (${rsp.rsp}) on Chat_GetMsgsRepRead_Req action. chatId=$chatId, msgs_count=${msgs.size}"
            )
        }
    }

    override fun assertErrors(rsp: Int) {
        // The base class checks run before the result-specific checks.
        super.assertErrors(rsp)
        // Only "ok" and "no_msg" are accepted; any other result is logged and thrown
        when (val result = TorronorAPI_Chats_Reslt.swigToEnum(rsp)) {
            TorronorAPI_Chats_Reslt.ok,
            TorronorAPI_Chats_Reslt.no_msg -> null

            else -> throw TorronorException.RequestError("$serviceName: Error [$result]($rsp) on Chat_GetMsgsRepRead_Rsp").firstLog()
        }
    }

    private fun processResponseAsList(rsp: Chat_GetMsgsRepRead_Rsp): Single<List<ChatMessage.Content>> {
        assertErrors(rsp.rsp)
        val chatId = rsp.chat_id
        val msgs = rsp.msgs
        val result = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
        Timber.tag("PLIB/RX")
            .d("$serviceName: Chat_GetMsgsRepRead_Rsp result \"$result\" (${rsp.rsp})")
        // Sized up front to the vector length, so filling it in the ok branch needs no regrowth.
        val messages = ArrayList<ChatMessage.Content>(msgs.size)
        // A no_msg result passes assertErrors but still ends here as a Single.error instead of an
        // empty list.
        return if (result == TorronorAPI_Chats_Reslt.ok) {
            for (i in 0 until msgs.size) {
                val msg = msgs[i]
                messages.add(
                    msg.toChatMessageContent(chatId)
                )
            }
            Single.just(messages)
        } else Single.error(
            TorronorException.RequestError(
                "Error ($result) on get read messages action. chatId=$chatId, msgs_count=${msgs.size}"
            )
        )
    }

    private fun processMessagesVector(
        msgs: MsgVector,
        chatId: BigInteger
    ): Observable<ChatMessage.Content> =
        Observable.range(0, msgs.size)
            .map(msgs::get)
            .map { it.toChatMessageContent(chatId) }

    /**
     * Used as the prefix of every log and error message in this handler.
     */
    override val serviceName get() = "ChatService"
}
