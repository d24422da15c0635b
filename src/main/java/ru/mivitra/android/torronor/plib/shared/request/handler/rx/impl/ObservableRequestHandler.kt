/*
 * Request handler that passes the shared pipeline's stream through unchanged, so callers receive
 * every response it emits rather than only the first.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.impl

import io.reactivex.Observable
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibAdapterBridge
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibRequest
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibResponse
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.RxRequestHandler
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.PL_Rsp

class ObservableRequestHandler<PLREQ : Function, PLRSP : PL_Rsp, RSP : PlibResponse<PLRSP>>(
    request: PlibRequest<PLREQ, PLRSP, RSP>,
    adapterBridge: PlibAdapterBridge
) : RxRequestHandler<PlibRequest<PLREQ, PLRSP, RSP>, PLREQ, RSP, PLRSP, Observable<RSP>>(request, adapterBridge) {

    /**
     * No operator is applied, so laziness, resubscription and error behaviour are exactly those of
     * the observable execInternal returns.
     */
    override fun exec(eventSource: Observable<PlibEvent>): Observable<RSP> = execInternal(eventSource)
}
