/*
 * Deletes one chat message through plib and reports the outcome as a Completable. complete runs
 * the steps in a fixed order. request submits the DeleteMessage function with this action's
 * requestId, and listen waits on the shared event stream for the matching DelMsg_Rsp.
 * adapterTimeout wraps the wait, assertErrors turns a non-ok result code into an error, and
 * processResponse drops the response. The constructor only stores the parameters and logs them.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.DelMsg_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Msg_Result

internal class DeleteMessageAction(
    private val chatId: Long,
    private val messageIndex: Long,
    private val smsCenterMessageId: Long,
    private val deleteScopeType: Int,
    requestId: Long,
) : MessageServiceActionHandler(TorronorAPI_Ind.DelMsg_Rsp, requestId) {

    override val logActionName: String
        get() = "DeleteMessageAction"

    init {
        log("params: (chatId=$chatId, messageIndex=$messageIndex, smsCenterMessageId=$smsCenterMessageId, deleteScopeType=$deleteScopeType, requestId=${requestId.asRidHex})")
    }

    fun complete(plibEventsSource: PublishSubject<PlibEvent>): Completable {
        return request()
            .listen(plibEventsSource)
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()
    }

    /**
     * The base check runs first. Then any result other than ok fails: it becomes a RequestError
     * naming the result, which is passed through firstLog before it is thrown.
     */
    override fun assertErrors(rsp: Int) {
        super.assertErrors(rsp)
        val result = TorronorAPI_Msg_Result.swigToEnum(rsp)
        if (result != TorronorAPI_Msg_Result.ok) {
            throw TorronorException.RequestError("$serviceName: Error [$result] on delete message action.").firstLog()
        }
    }

    private fun request(): Single<Long> = plibAdapter
        .submitRequest(
            plibFunction = MessageAction.DeleteMessage(
                chatId = chatId,
                messageIndex = messageIndex,
                smsCenterMessageId = smsCenterMessageId,
                type = deleteScopeType
            ).toPlibEntity(),
            requestId = requestId
        )

    // Waits for the first DelMsg_Rsp event matching this request's type and id
    private infix fun Single<Long>.listen(plibEventsSource: PublishSubject<PlibEvent>): Single<DelMsg_Rsp> =
        this.flatMap {
            // The filter is subscribed only after the submit Single emits, and the emitted Long is
            // not used. firstOrError fails the chain if the subject completes before a matching
            // event arrives.
            plibEventsSource.filter(this@DeleteMessageAction::byTypeAndId)
                .firstOrError()
                .map { DelMsg_Rsp(it.rawObject) }
        }

    /**
     * The check runs inside map, so a thrown exception reaches subscribers as onError on the
     * Single rather than escaping to the caller.
     */
    private fun Single<DelMsg_Rsp>.assertErrors() = map {
        assertErrors(it.rsp)
        it
    }

    /**
     * Success means the response passed assertErrors, and its content is discarded.
     */
    private fun Single<DelMsg_Rsp>.processResponse() = ignoreElement()
}
