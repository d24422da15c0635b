/*
 * Submits a chat-list request for a given history index and turns the matching reply into a list
 * of ChatHindex. observe chains three steps: submit the request, wait on the event subject for the
 * first event of this action's type and request id, then check the result code and map the chats.
 * Result codes index_old and index_overlapped fail the chain with IllegalStateOrData before
 * processResponse runs.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.chats.ChatHindex
import ru.mivitra.cmp.plibwrapper.Chat_GetListEx_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

class GetChatsExAction(private val historyIndex: Long, requestId: Long): ChatServiceActionHandler(TorronorAPI_Ind.Chat_GetListEx_Rsp, requestId) {
    /**
     * Built on first use, when request() converts it to the plib entity.
     */
    private val requestModel: Chats.Action.GetChatsEx by lazy {
        Chats.Action.GetChatsEx(historyIndex)
    }

    /**
     * The event subject is subscribed only after the submit Single emits, and a PublishSubject
     * does not replay, so only events published after that point can match.
     */
    fun observe(events: PublishSubject<PlibEvent>): Single<List<ChatHindex>> {
        return request()
                .let { listen(it, events) }
                .assertErrors()
                .flatMap { processResponse(it) }
    }

    private fun request(): Single<Long> = plibAdapter.submitRequest(requestModel.toPlibEntity(), requestId)

    private fun listen(events: Single<Long>, plibEventsSource: PublishSubject<PlibEvent>): Single<Chat_GetListEx_Rsp> =
            events.flatMap {
                plibEventsSource
                        .filter { byTypeAndId(it) }
                        .firstOrError()
                        .map { Chat_GetListEx_Rsp(it.rawObject) }
            }

    /**
     * Runs the base checks first, then turns the two stale-index codes into an error that advises
     * requesting all chats.
     */
    override fun assertErrors(rsp: Int) {
        super.assertErrors(rsp)
        when(TorronorAPI_Chats_Reslt.swigToEnum(rsp)) {
            TorronorAPI_Chats_Reslt.index_old,
            TorronorAPI_Chats_Reslt.index_overlapped -> throw TorronorException.IllegalStateOrData(
                    "$serviceName: Illegal history index, request all chats recommended.")
            else -> Unit
        }
    }
    /**
     * An exception thrown by assertErrors inside map becomes the error of the returned Single.
     */
    private fun Single<Chat_GetListEx_Rsp>.assertErrors(): Single<Chat_GetListEx_Rsp> = map { it.also { assertErrors(it.rsp) } }

    private fun processResponse(rsp: Chat_GetListEx_Rsp): Single<List<ChatHindex>> {
        Timber.tag("PLIB/CHAT").d("processResponse(rsp: Chat_GetListEx_Rsp): ${TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)}")
        val response = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
        // last, not_last and ok all return the received chats; no_chat returns an empty list; any
        // other code ends in RequestError.
        return when (response) {
            TorronorAPI_Chats_Reslt.last,
            TorronorAPI_Chats_Reslt.not_last,
            TorronorAPI_Chats_Reslt.ok -> {
                Timber.tag("PLIB/CHAT").d("Response result: $response. TOTAL chats ${rsp.chats.size}")
                Single.just(rsp.chats.toChatHindexList())
            }
            TorronorAPI_Chats_Reslt.no_chat -> {
                Timber.tag("PLIB/CHAT").d("Response result: $response. No chats.")
                Single.just(listOf())
            }
            else -> Single.error { TorronorException.RequestError("$serviceName: Plib error response $response on GetChats action") }
        }
    }
}
