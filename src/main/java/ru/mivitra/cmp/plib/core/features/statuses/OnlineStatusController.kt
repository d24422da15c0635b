/*
 * Turns raw status events from plibStatusEventsSource into OnlineStatus values, caches them by
 * msisdn and re-emits them through a PublishSubject to callers of observeAll and observeByMsisdn.
 * Requests for a number go into statusRequestQueueSubject, and a queue pipeline sends them only
 * while the session is ForegroundActive. subscribeInternalObservers starts both pipelines, and
 * calling it again does no harm because each pipeline is skipped while its disposable is still
 * live. The public entry points call it themselves. dispose stops both pipelines, clears the cache
 * and starts a one-minute timer that can drop all statuses.
 */
package ru.mivitra.cmp.plib.core.features.statuses

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.koin.core.component.get
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.cmp.plib.core.PlibRxAdapter
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.ContactStatus_Ind
import ru.mivitra.cmp.plibwrapper.GetSubsriberStatus_Rsp
import ru.mivitra.cmp.plibwrapper.GetSubsribersStatus_Rsp
import ru.mivitra.shared.lib.time.utils.TimeUtils
import timber.log.Timber

internal class OnlineStatusController : FeatureController() {
    private var disposable: Disposable? = null
    private var requestOnlineStatusesDisposable: Disposable? = null
    private var statusRequestQueueDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * Keyed by msisdn, and touched from the event subscription, from callers and from io threads,
     * hence the concurrent map.
     */
    private val onlineCache = ConcurrentHashMap<String, OnlineStatus>()
    /**
     * Checked in cacheAndPublish: going past it clears the whole cache instead of evicting single
     * entries.
     */
    private val onlineCacheCapacityLimit: Int = 1024
    /**
     * Its empty msisdn makes the final filter of onlineStatusesObservable discard it.
     */
    private val emptyOnlineStatus = OnlineStatus("", false, 0L)

    /**
     * A PublishSubject keeps no history, so a new subscriber learns earlier values only from the
     * cache snapshot emitted ahead of it.
     */
    private val onlineStatusSubject = PublishSubject.create<OnlineStatus>()

    private val statusRequestQueueSubject = PublishSubject.create<String>()

    /**
     * Lazy, so the Koin lookup runs on first use instead of at construction.
     */
    private val userStatusController by lazy { get<PlibRxAdapter>().userStatusController }

    /**
     * A cold chain: the side effects inside map run once per subscription, and
     * subscribeObserveInternal keeps that to a single subscription.
     */
    private val onlineStatusesObservable: Observable<OnlineStatus> = plibStatusEventsSource
        .filter {
            it is ContactStatus_Ind
                    || it is GetSubsriberStatus_Rsp
                    || it is GetSubsribersStatus_Rsp
        }.map {
            when {
                it is ContactStatus_Ind -> {
                    Timber.tag("PLIB/RX/STATUS").d(it.toLog())
                    // Online only when the status equals 1, so any other value gives offline.
                    OnlineStatus(
                        msisdn = it.num ?: "",
                        online = (it.status.toInt() == 1),
                        timestamp = TimeUtils.parse(
                            it.status_data_time,
                            "yyyy-MM-dd HH:mm:ss Z",
                            TimeUnit.MILLISECONDS
                        )
                    )
                }

                // The batch response maps to the empty status and is filtered out, so it emits
                // nothing.
                it is GetSubsribersStatus_Rsp -> {
                    emptyOnlineStatus
                }

                it is GetSubsriberStatus_Rsp -> {
                    Timber.tag("PLIB/RX/STATUS").d(it.toLog())
                    // One response carries both values: the user status goes to
                    // userStatusController first, then the online status is returned for caching.
                    UserStatus(
                        it.num ?: "",
                        UserStatusValue.fromInt(it.user_status),
                        TimeUtils.parse(
                            it.user_status_data_time,
                            "yyyy-MM-dd HH:mm:ss Z",
                            TimeUnit.MILLISECONDS
                        )
                    ).let {
                        userStatusController.cacheAndPublish(it)
                    }

                    OnlineStatus(
                        msisdn = it.num ?: "",
                        online = (it.status.toInt() == 1),
                        timestamp = TimeUtils.parse(
                            it.status_data_time,
                            "yyyy-MM-dd HH:mm:ss Z",
                            TimeUnit.MILLISECONDS
                        )
                    )
                }


                else -> {
                    Timber.tag("PLIB/RX/STATUS").d("Online statuses cache cleared")
                    onlineCache.clear()
                    emptyOnlineStatus
                }
            }
        }
        .filter { it.msisdn.isNotEmpty() }

    /**
     * Emits the cache snapshot first, then live updates, so a number can arrive once from the
     * snapshot and again live.
     */
    fun observeAll(): Observable<OnlineStatus> {
        requestStatusesIfNeeded()
        return Observable.concat<OnlineStatus>(
            Observable.fromIterable(onlineCache.values),
            onlineStatusSubject
        )
    }

    /**
     * Queues a fresh request, then emits the cached status, if any, followed by live updates for
     * this number and the drop marker.
     */
    fun observeByMsisdn(msisdn: String): Observable<OnlineStatus> {
        requestMsisdnOnlineStatus(msisdn)
        return Observable.concat(
            getMsisdnLastStatus(msisdn),
            // A status with empty msisdn and zero timestamp marks all statuses as dropped
            onlineStatusSubject.filter { it.msisdn == msisdn || it.msisdn.isEmpty() && it.timestamp == 0L },
        )
    }

    /**
     * Empty when the number is not cached, so concat goes straight on to live updates.
     */
    private fun getMsisdnLastStatus(msisdn: String): Observable<OnlineStatus> = onlineCache[msisdn]
        ?.let { Observable.just(it) }
        ?: Observable.empty()

    /**
     * Each number waits for the first ForegroundActive mode, with at most 2 waiting at once. Then
     * up to maxConcurrency requests run in parallel; subscribeInternalObservers passes 4.
     */
    private fun depressuredStatusRequestQueueHandler(maxConcurrency: Int) {
        // Returns while the previous queue subscription is live, so only one pipeline drains the
        // subject. On a restart the cached numbers are snapshotted, the cache is cleared, and
        // those numbers are requested again ahead of the queue.
        statusRequestQueueDisposable
            ?.takeIf { !it.isDisposed }
            ?.let { return }

        // Cached msisdns are requested again first, then the queued ones
        onlineCache.keys().toList()
            .apply { onlineCache.clear() }
            .toObservable()
            .let { statusRequestQueueSubject.startWith(it) }
            .flatMap({ msisdn ->
                SessionModel.mode.sessionModeObservable
                    .filter { mode ->
                        mode is SessionMode.ForegroundActive
                    }.completeWith(msisdn)
            }, 2)
            .flatMap({ requestMsisdnStatus(it) }, maxConcurrency)
            .retry()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .also {
                // The handlers are empty because replies are handled by onlineStatusesObservable,
                // and retry() resubscribes after any error.
                statusRequestQueueDisposable = it.subscribeBy(
                    onError = {},
                    onComplete = {},
                    onNext = {}
                )
            }
    }

    /**
     * Sends the request, then waits for the next GetSubsriberStatus_Rsp or a one-second timeout.
     * Either way it emits the send result, which only frees a concurrency slot.
     */
    private fun requestMsisdnStatus(msisdn: String): Observable<Long> = Observable.fromCallable { pliba.sendFunction(OnlineStatusModel.Action.GetOnlineStatus(msisdn)) }
        .flatMap {
            plibStatusEventsSource.filter { it is GetSubsriberStatus_Rsp }
                .timeout(1, TimeUnit.SECONDS)
                .completeWith(it)
        }

    // Emits the given value on the first item or on error
    private fun <T : Any, R : Any> Observable<T>.completeWith(value: R): Observable<R> =
        firstOrError()
            .toObservable()
            .map { value }
            .onErrorReturnItem(value)

    /**
     * The queue is a PublishSubject, so the pipelines must be subscribed before onNext, or the
     * number is lost.
     */
    fun requestMsisdnOnlineStatus(msisdn: String) {
        subscribeInternalObservers()
        userStatusController.subscribeInternalObserver()
        statusRequestQueueSubject.onNext(msisdn)
    }

    fun cacheAndPublish(onlineStatus: OnlineStatus) {
        Timber.tag("PLIB/RX/STATUS")
            .d("OnlineStatus: ${onlineStatus.msisdn} is ${"online".takeIf { onlineStatus.online } ?: "offline since ${
                TimeUtils.format(
                    timestamp = onlineStatus.timestamp,
                    pattern = "yyyy-MM-dd HH:mm:ss Z",
                    timeUnit = TimeUnit.MILLISECONDS
                )
            }"}")
        // With a limit of 1024, a call that finds 1025 entries clears them, so the map holds 1
        // entry after the insert.
        if (onlineCache.size > onlineCacheCapacityLimit) {
            onlineCache.clear()
        }
        onlineCache[onlineStatus.msisdn] = onlineStatus
        publish(onlineStatus)
    }

    /**
     * Returns true only when a cached value existed and was passed to publish.
     */
    private fun publishIfCached(msisdn: String): Boolean = onlineCache[msisdn]
        ?.also(::publish) != null

    fun publish(onlineStatus: OnlineStatus) {
        // Without observers the value is not emitted and stays only in the cache.
        if (onlineStatusSubject.hasObservers())
            onlineStatusSubject.onNext(onlineStatus)
    }

    /**
     * Synchronized with subscribeInternalObservers, so stopping and starting the pipelines never
     * interleave.
     */
    @Synchronized
    fun dispose() {
        onlineCache.clear()
        disposable?.dispose()
        disposable = null
        requestOnlineStatusesDisposable?.dispose()
        requestOnlineStatusesDisposable = null
        statusRequestQueueDisposable?.dispose()
        statusRequestQueueDisposable = null
        // Nulling the disposables lets the next subscribeInternalObservers start fresh pipelines.
        dropAllStatusesOffWithTimeout()
    }

    @Synchronized
    fun requestStatusesIfNeeded() = subscribeInternalObservers()

    @Synchronized
    internal fun subscribeInternalObservers() {
        userStatusController.subscribeInternalObserver()
        depressuredStatusRequestQueueHandler(4)
        subscribeObserveInternal()
    }

    private fun subscribeObserveInternal() {
        // Returns while the subscription is live. After an error the subscription ends, and the
        // next call subscribes again.
        disposable?.takeIf { !it.isDisposed }?.let { return }

        disposable = onlineStatusesObservable
            .subscribeBy(
                onError = {
                    Timber.tag("PLIB/RX/STATUS").e("OnlineStatusController error ${it.localizedMessage}")
                },
                onNext = {
                    cacheAndPublish(it)
                }
            )
    }

    // Drops all statuses if the client doesn't come online within a minute
    private fun dropAllStatusesOffWithTimeout() {
        // If the client does not reach Online within a minute, it emits the empty-msisdn,
        // zero-timestamp marker straight into the subject, and every observeByMsisdn stream passes
        // it on. The subscription is held in disposables.
        Onliner
            .clientStatusSubject
            .filter {
                it == SessionModel.ClientStatus.Online
            }
            .timeout(1, TimeUnit.MINUTES, Schedulers.io())
            .firstOrError()
            .subscribeBy(
                onError = {
                    onlineStatusSubject.onNext(OnlineStatus("", false, 0L))
                },
                onSuccess = {}
            )
            .addTo(disposables)
    }

    /**
     * Writes one status for each listed number, the user's own msisdn among them, with online
     * taken from SessionModel.clientOnline and a fixed timestamp. Each goes into the cache and out
     * to observers.
     */
    private fun updateAlwaysOnlineContacts() {
        listOf(
            "992111111111",
            SessionModel.userMsisdn,
            "992000000000"
        ).forEach {
            OnlineStatus(it, SessionModel.clientOnline, 123456L).also {
                onlineCache[it.msisdn] = it
                publish(it)
            }
        }
    }
}
