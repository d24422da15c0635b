/*
 * Sends a PutMe request that sets only the chatbot-pinned flag, waits for its response and then
 * reads the flag back. The request id is not known at construction. It is set from the result of
 * submitRequest before events are filtered, so byTypeAndId can only match after that point. An ok
 * result also refreshes SessionModel.accountInfo.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plibwrapper.CS_PutMe_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import timber.log.Timber

class SetChatbotPinnedAction(
    private val isPinned: Boolean
) : ContactServiceActionHandler(TorronorAPI_Ind.CS_PutMe_Rsp) {
    /**
     * Returns the value GetChatbotPinnedAction reports afterwards, not isPinned itself, and an
     * error result skips that read. No adapterTimeout is applied here.
     */
    fun single(events: Observable<PlibEvent>): Single<Boolean> =
        action(events)
            .firstOrError()
            .map { CS_PutMe_Rsp(it.rawObject) }
            .flatMapCompletable { processResponse(it) }
            .andThen(GetChatbotPinnedAction().single(events))

    private fun action(events: Observable<PlibEvent>): Observable<PlibEvent> {
        return get<PlibAdapter>().submitRequest(ContactModel.Action.PutMe(isChatbotPinned = isPinned))
            .flatMapObservable<PlibEvent> {
                // This is set before events are handed on, so the filter below compares against
                // the new id.
                requestId = it
                events
            }
            .filter(::byTypeAndId)
    }

    private fun processResponse(rsp: CS_PutMe_Rsp): Completable {
        Timber.tag("PLIB/RX").d("CS_PutMe_Rsp: rsp == ${rsp.rsp}")
        return when (val result = TorronorAPI_Result.swigToEnum(rsp.rsp)) {
            TorronorAPI_Result.ok -> {
                SessionModel.accountInfo = rsp.toAccountInfo()
                Completable.complete()
            }
            else -> Completable.error(
                TorronorException.RequestError("Unable to set \"pin chatbot\" setting to $isPinned, $result (${rsp.rsp})")
            )
        }
    }
}
