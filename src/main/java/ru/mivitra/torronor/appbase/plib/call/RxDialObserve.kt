package ru.mivitra.torronor.appbase.plib.call

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.dials.Dial

import timber.log.Timber

/**
 * Обсервер на входящие вызовы
 */
class RxDialObserve(
    private val sipService: TorronorBackend.SipService,
    private val sipServiceInteractor: SipServiceInteractor,
    private val observeScheduler: Scheduler,
    private val subscribeScheduler: Scheduler,
    private val sipConfig: SipCallComponent.Config
) : DialObserve {

    private var disposables = CompositeDisposable()

    override fun observeCalls(): DialObserve {
        // distinct remembers every callId for the life of the subscription, so a repeated
        // indication for one call starts the service once; conference calls pass only when the
        // config enables them. retry resubscribes after any upstream error without limit.
        sipService.dialObserve()
            .doOnError { Timber.tag("SIP/CONF").e(it, "RxDialObserve.observeCalls(): onError, retrying") }
            .retry()
            .distinct { it.params.callId }
            .filter { dial ->
                when (dial) {
                    is Dial.IncomingCall.PeerCall -> true
                    is Dial.IncomingCall.ConfCall -> sipConfig.supportConfCalls
                    else -> false
                }
            }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribeBy(
                onNext = { call ->
                    Timber.tag("SIP/CONF").d("RxDialObserve.observeCalls(): onNext: $call")
                    sipServiceInteractor.startSipCallService(call)
                },
                onError = { Timber.tag("SIP/CONF").e(it, "RxDialObserve.observeCalls(): onError") }
            ).addTo(disposables)

        return this
    }

    /**
     * Once disposed, the CompositeDisposable disposes anything added later at once, so
     * observeCalls cannot resubscribe this instance.
     */
    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }
}
