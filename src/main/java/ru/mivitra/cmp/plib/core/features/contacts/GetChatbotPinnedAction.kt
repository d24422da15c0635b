/*
 * Asks the contact service for the current user's own record and reports whether its pinbot flag
 * is set. single submits the GetMe request through the PlibAdapter obtained from Koin and records
 * the returned id as requestId. It then waits for the first reply event carrying that id. On
 * success, it also refreshes the account info in SessionModel.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Observable
import io.reactivex.Single
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plibwrapper.CS_GetMe_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

class GetChatbotPinnedAction() : ContactServiceActionHandler(TorronorAPI_Ind.CS_GetMe_Rsp) {
    fun single(events: Observable<PlibEvent>): Single<Boolean> {
        return action(events)
            .firstOrError()
            .map { CS_GetMe_Rsp(it.rawObject) }
            .flatMap { processResponse(it) }
    }

    /**
     * requestId is assigned inside flatMapObservable, before events is subscribed, so the
     * byTypeAndId filter checks replies against the id of this request.
     */
    private fun action(events: Observable<PlibEvent>): Observable<PlibEvent> {
        return get<PlibAdapter>().submitRequest(ContactModel.Action.GetMe)
            .flatMapObservable {
                requestId = it
                events
            }
            .filter { byTypeAndId(it) }
    }

    /**
     * ok refreshes SessionModel.accountInfo and emits true only when pinbot equals 1, so a value
     * of 2 yields false; any other code becomes a RequestError naming the enum and raw code.
     */
    private fun processResponse(rsp: CS_GetMe_Rsp): Single<Boolean> {
        return when (TorronorAPI_Result.swigToEnum(rsp.rsp)) {
            TorronorAPI_Result.ok -> {
                SessionModel.accountInfo = rsp.toAccountInfo()
                Single.just(rsp.pinbot == 1.toShort())
            }
            else -> {
                val result = TorronorAPI_Result.swigToEnum(rsp.rsp)
                Single.error(
                    TorronorException.RequestError(
                        "Unable to get \"pin chatbot\" setting, $result (${rsp.rsp})"
                    )
                )
            }
        }
    }
}
