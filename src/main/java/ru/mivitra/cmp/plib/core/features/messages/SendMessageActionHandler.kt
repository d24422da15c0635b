/*
 * Sends an outgoing chat message through the injected PlibAdapter and turns the matching Msg_Rsp
 * event into a ChatMessage.Sent. The retry flag is copied onto the message, the message is
 * submitted, and only after the submit Single succeeds is the shared event stream subscribed. That
 * stream is passed through waitResponse, which filters, checks the code and maps. Only the first
 * matching response is used.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import org.koin.core.component.inject

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.helpers.toHttpCode
import ru.mivitra.cmp.plibwrapper.Msg_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Msg_Result

import timber.log.Timber

internal class SendMessageActionHandler(
    private val chatMessage: ChatMessage.Outgoing,
    requestId: Long,
    private val retry: Boolean
) : MessageServiceActionHandler(TorronorAPI_Ind.Msg_Rsp, requestId) {

    val pliba: PlibAdapter by inject()

    fun subscribe(events: PublishSubject<PlibEvent>): Single<ChatMessage.Sent> {
        // The retry flag is written onto the message itself, so the adapter receives it as part of
        // the submitted request.
        chatMessage.retry = retry

        Timber.tag("PLIB/RX").d("Message sending...")
        Timber.tag("PLIB/RX").v("Message: $chatMessage")

        return pliba
            .submitRequest(chatMessage, requestId)
            .flatMap {
                Timber.tag("PLIB/RX").d("Message sent...")
                // firstOrError completes on the first response that passes waitResponse and then
                // disposes the subscription, which triggers the disposal log line.
                events
                    .doOnDispose { Timber.tag("PLIB/RX").d("Send Message disposed") }
                    .compose(waitResponse)
                    .firstOrError()
            }
    }

    private val waitResponse = ObservableTransformer<PlibEvent, ChatMessage.Sent> {
        // byTypeAndId comes from the base class, which was given TorronorAPI_Ind.Msg_Rsp and this
        // handler's requestId.
        it.filter { byTypeAndId(it) }
            .map { Msg_Rsp(it.rawObject) }
            .doOnNext { assertErrors(it.rsp) }
            .map { rsp ->
                val result = TorronorAPI_Msg_Result.swigToEnum(rsp.rsp)
                Timber.tag("PLIB/RX").d("Msg_Rsp: $result, ${rsp.msg_index}, ${rsp.sm_id}, ${rsp.submit_date_time}")
                // msg_index and sm_id are widened to Long, and the result enum is turned into an
                // HTTP-style code by toHttpCode.
                ChatMessage.Sent(rsp.msg_index.toLong(), rsp.sm_id.toLong(), rsp.submit_date_time, result.toHttpCode)
            }
    }
}
