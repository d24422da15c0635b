/*
 * Request handler that yields the first response of the shared pipeline as a Single, for callers
 * expecting exactly one result.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.impl

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibAdapterBridge
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibRequest
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibResponse
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.RxRequestHandler
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.PL_Rsp

class SingleRequestHandler<PLREQ : Function, PLRSP : PL_Rsp, RSP : PlibResponse<PLRSP>>(
    request: PlibRequest<PLREQ, PLRSP, RSP>,
    adapterBridge: PlibAdapterBridge
) : RxRequestHandler<PlibRequest<PLREQ, PLRSP, RSP>, PLREQ, RSP, PLRSP, Single<RSP>>(request, adapterBridge) {

    /**
     * firstOrError disposes the upstream after the first item, passes upstream errors through, and
     * signals NoSuchElementException if the stream completes empty.
     */
    override fun exec(eventSource: Observable<PlibEvent>): Single<RSP> = execInternal(eventSource).firstOrError()
}
