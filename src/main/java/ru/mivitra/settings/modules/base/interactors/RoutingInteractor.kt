/*
 * Reads and writes the GSM routing setting through the SIP service, and hands results to the
 * caller's callbacks instead of returning streams. Each call subscribes at once on the io
 * scheduler, so callbacks run on io threads. Every subscription goes into one shared
 * CompositeDisposable, so unsubscribe() cancels all pending reads and writes together.
 */
package ru.mivitra.settings.modules.base.interactors

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import ru.mivitra.cmp.plib.api.TorronorBackend
import timber.log.Timber

internal class RoutingInteractor(
    private val sipService: TorronorBackend.SipService
) {
    /**
     * Holds the subscriptions from both calls; clear() in unsubscribe keeps it usable, so later
     * calls still work.
     */
    private val disposables = CompositeDisposable()

    fun getGsmRouting(
        onSuccessAction: (isGsmRoutingEnabled: Boolean) -> Unit,
        onErrorAction: (throwable: Throwable) -> Unit,
        retryTimeoutMs: Long = 0,
        maxRetries: Int = 0
    ) {
        Timber.d("getRoutingMode()")
        // Deferring means each retry resubscribes and calls sipService.getGsmRouting() again
        // rather than replaying one Single.
        var completableSource = Single.defer { sipService.getGsmRouting() }
        if (retryTimeoutMs > 0) {
            // Retries without limit when maxRetries is 0; only the first two failures are reported
            completableSource = completableSource.retryWhen { errors ->
                val retryCounter = AtomicInteger()
                errors
                    .takeWhile { (maxRetries == 0) or (retryCounter.getAndIncrement() < maxRetries) }
                    .flatMap {
                        // The counter is already incremented in takeWhile, so the first error
                        // reads 1 and is reported, while later errors read 2 or more.
                        if (retryCounter.get() < 2) {
                            onErrorAction(it)
                        }
                        Flowable.timer(retryTimeoutMs, TimeUnit.MILLISECONDS)
                    }
            }
        }
        completableSource
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = onErrorAction,
                onSuccess = onSuccessAction
            ).addTo(disposables)
    }

    fun setGsmRouting(isEnable: Boolean, onSuccessAction: () -> Unit, onErrorAction: (Throwable) -> Unit) {
        Timber.d("setRoutingMode($isEnable)")
        sipService.setGsmRouting(isEnable)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = onErrorAction,
                onComplete = onSuccessAction
            ).addTo(disposables)
    }

    fun unsubscribe() {
        Timber.d("unsubscribe()")
        disposables.clear()
    }
}
