/*
 * Replaces a message's text in a chat by submitting a request through plibAdapter and then waiting
 * on the shared event stream for the matching ReplaceMsg_Rsp. complete builds one Rx chain:
 * submit, listen for the response, log it, apply the adapter timeout, check the result code and
 * echoed ids, then drop the value. A failure in any step, including an exception thrown from the
 * checks, ends the returned Completable with an error.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.math.BigInteger
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.messages.MentionsScope
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Msg_Result
import ru.mivitra.cmp.plibwrapper.ReplaceMsg_Rsp

/**
 * Replace messages in specific chat
 */
internal class ReplaceMessageAction constructor(
    private val chatId: Long,
    private val messageIndex: Long,
    private val smsCenterMessageId: Long,
    private val updatedText: String,
    private val mentionsScope: MentionsScope,
    requestId: Long,
) : MessageServiceActionHandler(
    type = TorronorAPI_Ind.ReplaceMsg_Rsp,
    requestId = requestId
) {

    override val logActionName: String
        get() = "ReplaceMsg/ReplaceMessageAction"

    init {
        log("params: (chatId=$chatId, messageIndex=$messageIndex, smsCenterMessageId=$smsCenterMessageId, updatedText=\"$updatedText\")")
    }

    /**
     * The steps run in this order, so a response is logged even when the later checks reject it;
     * nothing is sent until the Completable is subscribed.
     */
    fun complete(plibEventsSource: PublishSubject<PlibEvent>): Completable = request()
        .listen(plibEventsSource)
        .logResponse()
        .adapterTimeout { this.requestId }
        .assertErrors()
        .processResponse()

    /**
     * The emitted Long is not used further; listen only needs the emission as the signal to start
     * waiting.
     */
    private fun request(): Single<Long> = plibAdapter.submitRequest(
        MessageAction.ReplaceMessage(
            chatId = chatId,
            messageIndex = messageIndex,
            smsCenterMessageId = smsCenterMessageId,
            updatedText = updatedText,
            mentionsScope = mentionsScope,
        ).toPlibEntity(),
        requestId,
    )

    /**
     * Subscribes to the event source once submitRequest emits, before the request goes out: a
     * PublishSubject does not replay, so an earlier event would never be seen. The first matching
     * event wins; if the source completes without one, the Single fails.
     */
    private fun Single<Long>.listen(plibEventsSource: PublishSubject<PlibEvent>): Single<ReplaceMsg_Rsp> = flatMap {
        plibEventsSource
            .filter(::byTypeAndId)
            .firstOrError()
            .map { event -> ReplaceMsg_Rsp(event.rawObject) }
    }

    private fun Single<ReplaceMsg_Rsp>.logResponse(): Single<ReplaceMsg_Rsp> = doOnSuccess { rsp ->
        val chat_id = rsp.chat_id
        val msg_index = rsp.msg_index
        val sm_id = rsp.sm_id
        val rspString = rspToLog(rsp.rsp)
        log("response: (chat_id=$chat_id, msg_index=$msg_index, sm_id=$sm_id, rsp=$rspString)")
    }

    private fun Single<ReplaceMsg_Rsp>.assertErrors(): Single<ReplaceMsg_Rsp> = doOnSuccess {
        assertErrors(it)
    }

    /**
     * Runs the base check first. It then rejects a non-ok result code with RequestError, and only
     * for an ok result rejects mismatched ids with IllegalStateOrData; a throw here turns the
     * Single into an error.
     */
    private fun assertErrors(rsp: ReplaceMsg_Rsp) {
        super.assertErrors(rsp.rsp)
        if (rspToInd(rsp.rsp) != TorronorAPI_Msg_Result.ok) {
            throw TorronorException.RequestError("$serviceName: Error [${rspToLog(rsp.rsp)}]").firstLog()
        } else if (!validateResponseMetaData(rsp)) {
            throw TorronorException.IllegalStateOrData("$serviceName: response metadata differs from requested!").firstLog()
        }
    }

    /**
     * Response ids are BigInteger, so each Long is wrapped before the equals check; e.g. chatId 42
     * matches only a chat_id of BigInteger 42.
     */
    private fun validateResponseMetaData(rsp: ReplaceMsg_Rsp): Boolean = rsp.run {
        chat_id == BigInteger.valueOf(chatId) &&
            msg_index == BigInteger.valueOf(messageIndex) &&
            sm_id == BigInteger.valueOf(smsCenterMessageId)
    }

    /**
     * Drops the response value and keeps only success or error.
     */
    private fun Single<ReplaceMsg_Rsp>.processResponse(): Completable = ignoreElement()
}
