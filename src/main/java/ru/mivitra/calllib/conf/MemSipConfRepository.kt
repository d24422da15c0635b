/*
 * Keeps an in-memory cache of call states keyed by chat id and publishes it through two
 * BehaviorSubjects: one emits each changed CallState, the other a snapshot of the whole map.
 * Conference data comes from polling the SIP service every three seconds per chat, started by
 * addOrReplace or requestActiveConfs. updateStateBySipService merges in states pushed from
 * outside. Every cache write runs through cacheAndPublish while holding lock, so the map and both
 * subjects change in the same order. When polling for a chat fails or ends, that chat drops to
 * NOT_EXISTS with no conf.
 */
package ru.mivitra.calllib.conf

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.android.torronor.sip.api.conf.CallState
import ru.mivitra.android.torronor.sip.api.conf.CallStates
import ru.mivitra.android.torronor.sip.api.conf.ConfState
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.cmp.plib.api.TorronorBackend
import timber.log.Timber

/**
 * Holds initial state, cache and publish it
 */
class MemSipConfRepository(private val plib: TorronorBackend.SipService) : SipConfRepository {

    /**
     * Кэш состояний звонков/конфов.
     */
    private val callStates = mutableMapOf<Long, CallState>()
    private val callStatesSubj = BehaviorSubject.create<CallState>()
    private val callStatesMapSubj = BehaviorSubject.createDefault(CallStates(emptyMap()))
    /**
     * Holds one polling subscription per chat id, and an entry is reused only while it is still
     * active.
     */
    private val plibRequests = ConcurrentHashMap<Long, Disposable>()
    private val lock = Object()

    override fun addOrReplace(conf: ActiveConf) {
        startPollingPlib(conf)
    }

    override fun updateStateBySipService(chatId: Long, state: ConfState) {
        synchronized(lock) {
            val oldState = callStates[chatId]
            // A chat's first state is stored even without a conf. Once a state exists but its conf
            // is still null, the new state is ignored: for example, CallState(5, null, X) stays X
            // whatever arrives.
            val newState = when (oldState) {
                null -> CallState(chatId, null, state)
                else -> oldState.copy(state = if (oldState.conf == null) oldState.state else state)
            }
            Timber.tag(TAG).d("updateStateBySipService($chatId, $state) newState->$newState")
            cacheAndPublish(chatId, newState)
        }
    }

    override fun observeStateByChatId(chatId: Long): Observable<CallState> {
        // The placeholder with a null conf and state gives subscribers a value at once, and the
        // filter drops the replayed latest state when it belongs to another chat.
        return callStatesSubj.startWith(CallState(chatId, null, null))
            .filter { it.chatId == chatId }
            .also {
                Timber.tag(TAG).i("observer($chatId) CallState=$it")
            }
    }

    override fun observeAllStates(): Observable<CallStates> {
        // Emits the current snapshot at once, then each new snapshot unless it equals the previous
        // one.
        return callStatesMapSubj
            .distinctUntilChanged()
    }

    override fun requestActiveConfs(): Disposable {
        // Fetches the chat ids of active conferences, loads each one's info concurrently and
        // starts polling for it. An error in any request ends the whole chain, so the remaining
        // chats are not added.
        return plib.getActiveConfs()
            .doOnSuccess {
                Timber.tag(TAG).d("requestActiveConfs(): active confs found total: ${it.size}")
            }
            .toObservable()
            .flatMapIterable { it }
            .flatMapSingle { plib.getConfInfo(chatId = it) }
            .subscribeBy(
                onError = { Timber.tag(TAG).e("requestActiveConfs(), ${it.localizedMessage}") },
                onComplete = { Timber.tag(TAG).v("requestActiveConfs(): done") }
            ) {
                addOrReplace(it)
                Timber.tag(TAG).d("requestActiveConfs(): $it added")
            }
    }

    private fun startPollingPlib(conf: ActiveConf) {
        // if already pulling - do nothing
        if (plibRequests.containsKey(conf.chatId)) {
            // A subscription that has already finished reports disposed, so polling restarts for
            // that chat.
            if (plibRequests[conf.chatId]?.isDisposed == false) return
        }
        // Each cycle loads conference info once, and repeatWhen resubscribes three seconds after
        // every success. Polling therefore continues until an error other than ServiceUnavailable
        // occurs or the subscription is disposed.
        plibRequests[conf.chatId] = Single.defer {
            observeGetConfInfo(conf)
        }.doOnSubscribe {
            Timber.tag(TAG).v("startPollingPlib doOnSubscribe { ${conf.chatId}}")
        }.repeatWhen { t: Flowable<Any> ->
            t.delay(3, TimeUnit.SECONDS).doOnNext { Timber.tag(TAG).v("startPollingPlib repeatWhen triggered") }
        }
            .toObservable()
            .subscribeBy(
                onError = {
                    updateCallStateByActiveConfOnFinally(conf.chatId)
                    Timber.tag(TAG).e("startPollingPlib(${conf.chatId}) error: ${it.localizedMessage}")
                },
                onComplete = {
                    updateCallStateByActiveConfOnFinally(conf.chatId)
                    Timber.tag(TAG).v("startPollingPlib(${conf.chatId}) finished")
                }
            ) {
                // Each successful poll merges the fresh conf into the cache.
                updateCallStateByActiveConfNext(it)
                Timber.tag(TAG).d("startPollingPlib(${conf.chatId}) next state: $it")
            }
    }

    private fun updateCallStateByActiveConfNext(conf: ActiveConf) {
        synchronized(lock) {
            // A chat first seen here starts as EXISTS, and NOT_EXISTS is raised back to EXISTS.
            // Any other state, such as one set by updateStateBySipService, is kept.
            val oldCallState = callStates[conf.chatId] ?: CallState(conf.chatId, conf, ConfState.EXISTS)
            val newCallState = oldCallState.copy(
                conf = conf,
                state = if (oldCallState.state == ConfState.NOT_EXISTS) {
                    ConfState.EXISTS
                } else {
                    oldCallState.state
                }
            )
            cacheAndPublish(conf.chatId, newCallState)
            Timber.tag(TAG).d("updateCallStateByActiveConfNext($conf) newState->$newCallState")
        }
    }

    private fun updateCallStateByActiveConfOnFinally(chatId: Long) {
        synchronized(lock) {
            // Clearing the conf makes later updateStateBySipService calls keep NOT_EXISTS until
            // polling succeeds again.
            val oldCallState = callStates[chatId] ?: CallState(chatId, null, ConfState.NOT_EXISTS)
            val newCallState = oldCallState.copy(
                conf = null,
                state = ConfState.NOT_EXISTS
            )
            cacheAndPublish(chatId, newCallState)
            Timber.tag(TAG).d("updateCallStateByActiveConfOnFinally($chatId) newState->$newCallState")
        }
    }

    private fun cacheAndPublish(chatId: Long, newState: CallState) {
        // Callers must hold lock, because callStates is a plain map and the snapshot must match
        // the single state just emitted.
        callStates[chatId] = newState
        callStatesSubj.onNext(newState)
        // toMap copies the cache, so later writes do not change a snapshot that was already
        // published.
        callStatesMapSubj.onNext(CallStates(callStates.toMap()))
    }

    private fun observeGetConfInfo(conf: ActiveConf): Single<ActiveConf> {
        // A ServiceUnavailable error resubscribes at once, with no delay or limit, and any other
        // error reaches the polling subscriber. The result keeps the voice flag of the requested
        // conf.
        return Single.defer { requestConfInfo(conf) }
            .retry { t ->
                val is503 = t is TorronorException.ServiceUnavailable
                Timber.tag(TAG).v("observeGetConfInfo(${conf.chatId}) error ${t.localizedMessage} is ServiceUnavailable=$is503")
                is503
            }.map { updatedConf ->
                // keep the voice flag of the requested conf
                updatedConf.copy(voice = conf.voice)
            }
    }

    private fun requestConfInfo(conf: ActiveConf): Single<ActiveConf> {
        return plib.getConfInfo(conf.callId, conf.chatId, conf.confId, conf.voice)
    }

    companion object {
        private const val TAG = "SIP/CONF/REPO"
    }
}
