/*
 * Submits a request to create a group chat from a name, participants and optional description, and
 * resolves to the new chat id taken from the matching response event. single chains the steps in
 * this order: submit, wait for the first event accepted by byTypeAndId, apply adapterTimeout, run
 * assertErrors on rsp, reject results other than ok, then convert chat_id. Each step wraps the
 * previous Single, so an exception thrown in any map stage becomes the returned Single's error and
 * skips the later stages.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Chat_CreateGroup_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

class CreateGroupChatAction(
    private val name: String,
    private val participants: List<String>,
    private val description: String?,
    requestId: Long,
) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_CreateGroup_Rsp, requestId) {

    override val logActionName: String = "Chat_CreateGroup/CreateGroupChat"

    /**
     * listen subscribes to events inside flatMap, so it does so only after sendRequest's Single
     * emits; if submission fails, no event is awaited.
     */
    fun single(events: Observable<PlibEvent>): Single<Long> =
        requestModel
            .let(::sendRequest)
            .let { listen(it, events) }
            .adapterTimeout { requestId }
            .let(::assertErrors)
            .let(::validateResponse)
            .let(::processResponse)
            .logLifecycle()

    private fun sendRequest(
        model: PlibFunction,
    ): Single<Long> =
        plibAdapter.submitRequest(model.toPlibEntity(), requestId)

    /**
     * The getter builds a new request model on each access from the constructor values.
     */
    private val requestModel: PlibFunction
        get() = Chats.Action.CreateGroupChat(name, participants, description)

    private fun listen(
        source: Single<Long>,
        events: Observable<PlibEvent>,
    ): Single<Chat_CreateGroup_Rsp> =
        source.flatMap {
            // firstOrError keeps only the first matching event; if events completes before any
            // event matches, the Single fails with NoSuchElementException.
            events.filter(::byTypeAndId).firstOrError()
                .map { event -> Chat_CreateGroup_Rsp(event.rawObject) }
        }

    private fun assertErrors(source: Single<Chat_CreateGroup_Rsp>): Single<Chat_CreateGroup_Rsp> =
        source.map {
            assertErrors(it.rsp)
            it
        }

    private fun validateResponse(
        source: Single<Chat_CreateGroup_Rsp>,
    ): Single<Chat_CreateGroup_Rsp> =
        source.map {
            // isOk compares rspToInd(rsp) with ok; any other result throws IllegalStateOrData,
            // which map turns into an error of the Single.
            if (!it.isOk()) {
                throw TorronorException.IllegalStateOrData("$serviceName: response error ${it.rsp}")
                    .firstLog()
            }
            it
        }

    private fun Chat_CreateGroup_Rsp.isOk() =
        rspToInd(rsp) == TorronorAPI_Chats_Reslt.ok

    private fun processResponse(
        source: Single<Chat_CreateGroup_Rsp>,
    ): Single<Long> =
        source.map { it.chat_id.toLong() }
}
