/*
 * Sends one plib request and turns the matching events from a shared stream into typed responses.
 * execInternal first submits the request through the adapter bridge, which yields a response
 * holder for its request id. Only after that submit succeeds does it subscribe to the event
 * source, keep the events the holder matches, convert them to raw plib responses, validate them,
 * and map them to RSP. Each stage logs through the optional log decorator. Subclasses shape the
 * final RESULT in exec.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx

import io.reactivex.Observable
import io.reactivex.Single

import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.PL_Rsp
import ru.mivitra.shared.lib.validators.Validated
import ru.mivitra.shared.lib.validators.Validator

import timber.log.Timber

abstract class RxRequestHandler<REQ, PLREQ, RSP, PLRSP, RESULT>(
    protected val request: REQ,
    private val adapterBridge: PlibAdapterBridge
) where
REQ: PlibRequest<PLREQ, PLRSP, RSP>,
PLREQ: Function,
RSP: PlibResponse<PLRSP>,
PLRSP: PL_Rsp
{

    // Subclasses choose the RESULT type, for example by wrapping the stream from execInternal.
    abstract fun exec(eventSource: Observable<PlibEvent>): RESULT

    // Emits one RSP for each matching event and ends only when eventSource ends or a step fails; a
    // failed validation ends the stream with an error.
    protected fun execInternal(
        eventSource: Observable<PlibEvent>
    ): Observable<RSP> =
        send(request)
            .doOnSuccess { printLog(request) }
            .flatMapObservable { r ->
                eventSource.filter{ev -> r.match(ev)}
                    .map { e -> r.rawObjectToPlRsp(e) }
                    .doOnNext{plrsp -> printLog(r, plrsp)}
                    .errorIfNotValidatedOrBypassValue { r.responseValidator }
                    .map { p -> r.plRspToResponse(p) }
                    .doOnNext{rsp -> printLog(r, rsp)}
                    .doOnError{printLog(r, it)}
            }
            .doOnError { t -> printLog(request, t) }

    // The submit result is not used; its success only triggers building the holder that is keyed
    // by the same requestId.
    private fun send(
        r: REQ
    ) : Single<AbstractResponseHolder<PLRSP, RSP>> =
            adapterBridge.submitRequest(r.plibFunction, r.requestId)
                .map { r.holderCreator(r.requestId) }

    // Logging is skipped entirely when the request has no logDecorator.
    private fun printLog(r: REQ) {
        r.logDecorator?.apply {
            Timber.tag(tag).d(logMessage(r))
            Timber.tag(tag).d(logMessage(r.plibFunction))
        }
    }

    private fun printLog(r: REQ, t: Throwable) {
        r.logDecorator?.apply{
            Timber.tag(tag).e(logMessage(t))
        }
    }

    private fun printLog(
        r: AbstractResponseHolder<PLRSP, RSP>, plrsp: PLRSP
    ) {
        r.logDecorator?.apply {
            Timber.tag(tag).d(logMessage(plrsp))
        }
    }

    private fun printLog(
        r: AbstractResponseHolder<PLRSP, RSP>, rsp: RSP
    ) {
        r.logDecorator?.apply {
            Timber.tag(tag).d(logMessage(rsp))
        }
    }

    private fun printLog(
        r: AbstractResponseHolder<PLRSP, RSP>, t: Throwable
    ) {
        r.logDecorator?.apply {
            Timber.tag(tag).e(logMessage(t))
        }
    }

    // Passes on the validator's value rather than the input, so a validator can replace the
    // response; the value is asserted non-null.
    private fun<U: PLRSP> Observable<U>.errorIfNotValidatedOrBypassValue(
        v: () -> Validator<U>
    ): Observable<U> =
        flatMap{u ->
            val r = v().validate(u)
            // On Error, an attached throwable wins; otherwise an IllegalArgumentException carries
            // the error text or a fallback message.
            when(r) {
                is Validated.Ok -> Observable.just(r.value!!)
                is Validated.Error ->
                    Observable.error(
                        r.throwable
                            ?: IllegalArgumentException(r.error ?: "(no message specified)")
                    )
            }
        }

}
