/*
 * Adds a seconds-based timeout to RxJava Single, Maybe, Observable and Completable chains. When
 * the limit passes first, the chain fails with one shared ServiceUnavailable exception, passed
 * through firstLog. The default limit is read from SessionModel.adapterParams each time an
 * extension is called. Variants that take a requestId lambda also add doFinally, so a warning
 * naming the request is logged when the chain completes, errors, times out or is disposed.
 */
package ru.mivitra.cmp.plib.helpers

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.koin.core.context.GlobalContext
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import timber.log.Timber

/**
 * This is built lazily on the first timeout, so its message holds the seconds configured at that
 * moment. The same instance is then reused by every later timeout.
 */
private val exceptionServiceUnavailable by lazy {
    TorronorException.ServiceUnavailable("Timeout ${SessionModel.adapterParams.adapterTimeout} secs in adapter, plib hangs maybe")
}

fun <T> Single<T>.adapterTimeout(): Single<T> {
    // The error supplier runs only when the fallback is subscribed, which happens after the limit
    // passes. For example, with a 30-second limit and no result by then, the Single fails with the
    // shared exception.
    return timeout(
        SessionModel.adapterParams.adapterTimeout, TimeUnit.SECONDS,
        Single.error { exceptionServiceUnavailable.firstLog() })
}

fun <T> Maybe<T>.adapterTimeout(): Maybe<T> {
    return timeout(
        SessionModel.adapterParams.adapterTimeout, TimeUnit.SECONDS,
        Maybe.error { exceptionServiceUnavailable.firstLog() })
}

fun <T> Observable<T>.adapterTimeout(): Observable<T> {
    return timeout(
        SessionModel.adapterParams.adapterTimeout, TimeUnit.SECONDS,
        Observable.error { exceptionServiceUnavailable.firstLog() })
}

/**
 * Unlike the parameterless overloads above, this one lets callers pass the limit. The default is
 * still read from SessionModel at call time.
 */
fun Completable.adapterTimeout(
    timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout
): Completable {
    return timeout(
        timeoutSecs,
        TimeUnit.SECONDS,
        Completable.error { exceptionServiceUnavailable.firstLog() })
}

fun <T> Single<T>.adapterTimeout(
    timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout
): Single<T> {
    return timeout(
        timeoutSecs,
        TimeUnit.SECONDS,
        Single.error { exceptionServiceUnavailable.firstLog() })
}

private val <T> Single<T>.plib: PlibAdapter get() = GlobalContext.get().get(PlibAdapter::class)

private val <T> Maybe<T>.plib: PlibAdapter get() = GlobalContext.get().get(PlibAdapter::class)

private val <T> Observable<T>.plib: PlibAdapter get() = GlobalContext.get().get(PlibAdapter::class)

private val Completable.plib: PlibAdapter get() = GlobalContext.get().get(PlibAdapter::class)

fun <T> Single<T>.adapterTimeout(
    timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout,
    requestId: () -> Long
): Single<T> {
    // timeout is placed before doFinally, so the final log also fires when the chain ends through
    // the timeout error.
    return this
        .timeout(
            timeoutSecs,
            TimeUnit.SECONDS,
            Single.error { exceptionServiceUnavailable.firstLog() })
        .doFinally {
            // requestId is invoked only here, at termination or disposal. It may therefore return
            // an id that was assigned after the chain was built.
            logFinally(requestId())
        }
}

fun <T> Maybe<T>.adapterTimeout(
    timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout,
    requestId: () -> Long
): Maybe<T> {
    return this
        .timeout(
            timeoutSecs,
            TimeUnit.SECONDS,
            Maybe.error { exceptionServiceUnavailable.firstLog() })
        .doFinally {
            logFinally(requestId())
        }
}

fun <T> Observable<T>.adapterTimeout(
    timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout,
    requestId: () -> Long
): Observable<T> {
    return this
        .timeout(
            timeoutSecs,
            TimeUnit.SECONDS,
            Observable.error { exceptionServiceUnavailable.firstLog() })
        .doFinally {
            logFinally(requestId())
        }
}

fun Completable.adapterTimeout(
    timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout,
    requestId: () -> Long
): Completable {
    return this
        .timeout(
            timeoutSecs,
            TimeUnit.SECONDS,
            Completable.error { exceptionServiceUnavailable.firstLog() })
        .doFinally {
            logFinally(requestId())
        }
}

/**
 * Logs at warn level under a fixed tag, with the id formatted by asRidHex.
 */
private fun logFinally(urid: Long) = Timber.tag("PLIB/QUEUE")
    .w("Request rx chain finalized ${urid.asRidHex}")
