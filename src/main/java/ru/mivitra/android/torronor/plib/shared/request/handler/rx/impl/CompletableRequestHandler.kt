/*
 * Request handler that reports only whether a request succeeded or failed and discards the
 * response value.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.impl

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibAdapterBridge
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibRequest
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibResponse
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.RxRequestHandler
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.PL_Rsp

/**
 * Completable as the result type means subscribers never see the response object.
 */
class CompletableRequestHandler<PLREQ : Function, PLRSP : PL_Rsp, RSP : PlibResponse<PLRSP>>(
    request: PlibRequest<PLREQ, PLRSP, RSP>,
    adapterBridge: PlibAdapterBridge
) : RxRequestHandler<PlibRequest<PLREQ, PLRSP, RSP>, PLREQ, RSP, PLRSP, Completable>(request, adapterBridge) {

    /**
     * firstOrError keeps the first response and turns an empty stream into NoSuchElementException;
     * ignoreElement then drops the value, leaving only completion or that error.
     */
    override fun exec(eventSource: Observable<PlibEvent>): Completable =
        execInternal(eventSource).firstOrError().ignoreElement()
}
