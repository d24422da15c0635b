/*
 * Request handler that runs the shared execution pipeline and blocks the caller until the first
 * response arrives, then returns that response as a plain value.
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

/**
 * RSP is both the response type and the return type of exec.
 */
class BlockingRequestHandler<PLREQ : Function, PLRSP : PL_Rsp, RSP : PlibResponse<PLRSP>>(
    request: PlibRequest<PLREQ, PLRSP, RSP>,
    adapterBridge: PlibAdapterBridge
) : RxRequestHandler<PlibRequest<PLREQ, PLRSP, RSP>, PLREQ, RSP, PLRSP, RSP>(request, adapterBridge) {

    /**
     * blockingFirst rethrows upstream errors and throws NoSuchElementException if the stream
     * completes without a response.
     */
    override fun exec(eventSource: Observable<PlibEvent>): RSP = execInternal(eventSource).blockingFirst()
}
