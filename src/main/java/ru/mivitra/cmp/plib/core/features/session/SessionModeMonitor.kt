/*
 * Watches session mode changes and, each time the session becomes usable after being offline or
 * exclusive, requests active conferences, invokes the nonexclusive-online callback, posts a
 * chat-info event and resubscribes the online and user status controllers. start builds one Rx
 * chain: repeated modes are dropped, exclusive modes are followed by polling until the shared
 * model leaves them, and a reducer marks the first usable mode. dispose clears the shared
 * composite and ends that chain.
 */
package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.cmp.plib.api.session.OnNonexclusiveOnlineCallback
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.core.PlibEventsSource
import ru.mivitra.cmp.plib.core.PlibRxAdapter
import ru.mivitra.cmp.plibwrapper.Chat_ChangeInfo_Ind
import timber.log.Timber

internal class SessionModeMonitor(
    private val plibRxAdapter: PlibRxAdapter,
    private val onNonexclusiveOnlineCallback: OnNonexclusiveOnlineCallback,
    private val sipConfRepository: SipConfRepository,
    private val disposables: OnlinerCompositeDisposable,
    private val plibCommonEventsSource: PlibEventsSource
) : Disposable {

    /**
     * Null until start runs; isDisposed reports true in that state.
     */
    private var sessionModeObservableDisposable: Disposable? = null

    fun start() {
        sessionModeObservableDisposable = SessionModel.mode.sessionModeObservable
            .distinctUntilChanged()
            .switchMap { newMode ->
                if (newMode is SessionMode.Exclusive) {
                    // startWith lets the reducer see the exclusive mode first and reset its flag.
                    // switchMap drops the polling if upstream emits a new mode before the
                    // exclusive one expires.
                    waitExclusiveModeExpiredThenEmitWrappedNextMode(newMode).startWith(newMode)
                } else {
                    Observable.just(newMode)
                }
            }
            .compose(getReduceSessionMode())
            .subscribeBy(
                onError = { },
                onComplete = { },
                onNext = { sessionMode -> onNextSessionMode(sessionMode) }
            )
    }

    override fun dispose() {
        // The composite holds the conference requests started in onNextSessionMode, so clearing it
        // cancels any that are still pending.
        disposables.clear()
        sessionModeObservableDisposable?.dispose()
    }

    override fun isDisposed(): Boolean = sessionModeObservableDisposable?.isDisposed ?: true

    private fun waitExclusiveModeExpiredThenEmitWrappedNextMode(exclusiveMode: SessionMode.Exclusive): Observable<SessionMode> {
        // Checks the shared model every 100 ms on the io scheduler. It emits the model's current
        // mode once, when that mode differs from the given exclusive one, and then completes.
        return Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io())
            .filter { SessionModel.mode.get() != exclusiveMode }
            .firstOrError()
            .toObservable()
            .map { SessionModel.mode.get() }
    }

    private fun onNextSessionMode(sessionMode: UpdatedSessionMode) {
        Timber.tag("PLIB/SESSION").d("onNextSessionMode: sessionMode=$sessionMode")
        if (sessionMode.afterExclusive) {
            // запросить активные конфы
            sipConfRepository.requestActiveConfs()
                .addTo(disposables)
            onNonexclusiveOnlineCallback.invoke()
            plibCommonEventsSource.get().onNext(
                PlibEvent(
                    1L,
                    Chat_ChangeInfo_Ind()
                )
            )
            plibRxAdapter.onlineStatusController.subscribeInternalObservers()
            plibRxAdapter.userStatusController.subscribeInternalObserver()
        }
    }

    private fun getReduceSessionMode(): ObservableTransformer<SessionMode, UpdatedSessionMode> {
        return ObservableTransformer {
            // Created per applied stream, so the flag is not shared between subscriptions.
            val afterExclusive = AtomicBoolean(false)
            it.map { sessionMode ->
                val isOfflineMode = sessionMode is SessionMode.Offline
                val isExclusiveMode = sessionMode is SessionMode.Exclusive
                // compareAndSet is true only for the first usable mode after a reset. Exclusive,
                // Online, Online gives false, true, false. A first Online straight after start
                // also gives true, because the flag starts false.
                val isAfterExclusiveMode = !isOfflineMode && !isExclusiveMode && afterExclusive.compareAndSet(false, true)
                if (isOfflineMode || isExclusiveMode) {
                    afterExclusive.set(false)
                }
                UpdatedSessionMode(isAfterExclusiveMode, sessionMode)
            }
        }
    }


    private data class UpdatedSessionMode(
        val afterExclusive: Boolean,
        val mode: SessionMode
    )

}
