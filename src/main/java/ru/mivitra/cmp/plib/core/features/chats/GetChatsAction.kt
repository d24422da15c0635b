/*
 * Fetches the whole chat list from the plib adapter one page at a time. Each page request carries
 * the current history index, and the pipeline waits for the matching response event. It then
 * checks that response for errors and turns it into API chats. Every processed page is pushed back
 * into a subject, so the next request starts from the highest history index seen so far. This
 * repeats until a response marks the last page, and then all chats are emitted once as a single
 * list.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.request
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Chat_GetList_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

/**
 * historyIndex is where the first page request starts. skipDeleted and skipInconsistent are passed
 * unchanged to toApiList for every page.
 */
internal class GetChatsAction(
    private val historyIndex:  Long,
    private val skipDeleted: Boolean,
    private val skipInconsistent: Boolean,
) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_GetList_Rsp) {

    private val sessionModel = SessionModel
    
    /**
     * Per-page state. Data class copy is shallow, so every copy shares the same chats map, and
     * that map collects chats across all pages.
     */
    data class Dto(
        val hindex: Long,
        val requestId: Long,
        val isLast: Boolean,
        val rawRsp: Chat_GetList_Rsp,
        val chats: MutableMap<Long, Chat>,
    )
    
    fun observable(events: Observable<PlibEvent>): Observable<List<Chat>> {
        val initDto = Dto(
            hindex = historyIndex,
            requestId = -1L,
            isLast = false,
            rawRsp = Chat_GetList_Rsp(),
            chats = mutableMapOf(),
        )
        
        // Each processed page is fed back to request the next one until the last page arrives
        val consumePublisher = PublishSubject.create<Dto>()
        /**
         * takeWhile sits before the request step, so a Dto with isLast set ends the loop instead
         * of sending another request. That completion reaches collect, which merges the chats by
         * id and emits the list once.
         */
        return consumePublisher
            .startWith(initDto)
            .takeWhile { !it.isLast }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapSingle { dto ->
                sendRequest(getRequestModel(dto.hindex))
                    .map { dto.copy(requestId = it) }
            }
            .let { listen(it, events) }
            .assertErrors()
            .processResponse()
            .doOnNext { consumePublisher.onNext(it) }
            .adapterTimeout(requestId = { requestId })
            .logLifecycle()
            .collect({ mutableMapOf<Long, Chat>() }, { m, d -> m.putAll(d.chats) })
            .map { it.values.toList() }
            .toObservable()
    }

    override val plibRspMaxValue: Int get() = TorronorAPI_Chats_Reslt.Max.ordinal
    
    private fun listen(source: Observable<Dto>, events: Observable<PlibEvent>): Observable<Dto> {
        // take(1) keeps one response event per sent request, so each request produces exactly one
        // Dto downstream.
        return source.flatMap { dto ->
            events.filter(::byTypeAndId)
                .take(1L)
                .map { Chat_GetList_Rsp(it.rawObject) }
                .map { dto.copy(rawRsp = it) }
        }
    }
    
    private fun sendRequest(model: PlibFunction): Single<Long> {
        // The assigned id is stored in the requestId field before submitting. The Single's value
        // is copied into the Dto's requestId.
        return request { id ->
            requestId = id
            plibAdapter.submitRequest(model.toPlibEntity(), requestId)
        }
    }
    
    private fun getRequestModel(historyIndex: Long): PlibFunction {
        return Chats.Action.GetChats(historyIndex)
    }
    
    override fun assertErrors(rsp: Int) {
        super.assertErrors(rsp)
    
        // Runs after the base checks. An index_old or index_overlapped result means the history
        // index cannot be used, so the action fails with IllegalStateOrData.
        when (TorronorAPI_Chats_Reslt.swigToEnum(rsp)) {
            TorronorAPI_Chats_Reslt.index_old, TorronorAPI_Chats_Reslt.index_overlapped -> {
                throw TorronorException.IllegalStateOrData("$serviceName: Illegal history index, request all chats recommended.")
            }
            else -> {}
        }
    }

    private fun Observable<Dto>.assertErrors(): Observable<Dto> {
        return map { it.apply { assertErrors(rawRsp.rsp) } }
    }
    
    private fun Observable<Dto>.processResponse(): Observable<Dto> {
        return map { dto ->
            val reslt = TorronorAPI_Chats_Reslt.swigToEnum(dto.rawRsp.rsp)
            logd("processResponse(): rsp=${dto.rawRsp.rsp} ($reslt)")
            when (reslt) {
                // ok and no_chat finish the loop without adding any chats from this response.
                TorronorAPI_Chats_Reslt.ok, TorronorAPI_Chats_Reslt.no_chat ->
                    dto.copy(isLast = true)
                TorronorAPI_Chats_Reslt.last, TorronorAPI_Chats_Reslt.not_last -> {
                    logd("TOTAL chats ${dto.rawRsp.chats.size}, isLast=${reslt == TorronorAPI_Chats_Reslt.last}")
                    val chats = dto.rawRsp.chats
                        .toApiList(sessionModel.userMsisdn, skipDeleted, skipInconsistent)
                        .associateBy { it.id }
                    // Example: if a page holds chats with history indexes 5 and 9, the next
                    // request uses 9. An empty page keeps the previous index.
                    val hindex = chats
                        .values
                        .map { it.historyIndex }
                        .maxOrNull() ?: dto.hindex
                    // If later pages contain the same id, they replace the earlier entry in the
                    // map.
                    dto.chats.putAll(chats)
                    logd(dto.chats.values.map { "${it.id}/${it::class.java.simpleName}/(${it.lastMessage?.text}) / ${it.lastMessage?.status}" }.toString())
                    dto.copy(
                        hindex = hindex,
                        isLast = reslt == TorronorAPI_Chats_Reslt.last,
                        chats = dto.chats,
                    )
                }
                else -> throw TorronorException.RequestError("$serviceName: Plib error response $reslt on GetChats action")
            }
        }
    }

    override val logActionName: String get() = "Chat_GetList/GetChatsAction2"
    
    override val tag: String get() = "PLIB/CHAT"
    
}
