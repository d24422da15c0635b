/*
 * Submits a ReadAll chat request carrying the chat id and an optional message index, then waits on
 * the shared event stream for the matching response. The request id returned by the submit is
 * stored in the inherited requestId before the stream is filtered. That lets the type-and-id
 * filter and the timeout both use it. A result other than ok makes the Completable fail with a
 * RequestError.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.asResultInd
import ru.mivitra.cmp.plib.helpers.int
import ru.mivitra.cmp.plibwrapper.Chat_ReadAll_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

class SetAllMessagesReadAction(
    private val chatId: Long,
    private val messageId: Long?,
) : MessageServiceActionHandler(TorronorAPI_Ind.Chat_ReadAll_Rsp) {

    fun complete(plibEventsSource: PublishSubject<PlibEvent>): Completable {
        val submittedAction = getKoin().get<PlibAdapter>().submitRequest(
            plibFunction = MessageAction.ReadAll(
                chatId = chatId,
                messageIndex = messageId,
            )
        )

        return submittedAction
            .doOnSuccess {
                // This must happen before the event stream below is subscribed, because
                // byTypeAndId and adapterTimeout both read this field.
                requestId = it
            }
            .flatMapCompletable {
                plibEventsSource
                    .filter(::byTypeAndId)
                    .adapterTimeout { requestId }
                    .firstOrError()
                    .map { Chat_ReadAll_Rsp(it.rawObject) }
                    .map { response ->
                        assertErrors(response.rsp)

                        // assertErrors runs first. Whatever code it lets through, only the ok code
                        // completes, and every other code takes the error branch.
                        when (response.rsp) {
                            TorronorAPI_Result.ok.int -> Unit
                            else -> {
                                // Throwing inside map fails the returned Completable with a
                                // message that names the result and its raw code.
                                throw TorronorException.RequestError(
                                        "$serviceName: SetAllMessagesRead() Plib error (${type}) ${response.rsp.asResultInd}(${response.rsp})"
                                    ).firstLog()
                            }
                        }
                    }
                    .ignoreElement()
            }
    }
}
