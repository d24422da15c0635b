/*
 * Collects call pushes during a time window that opens with the first push, then reports which
 * incoming calls were not canceled. The constructor subscribes a list collector to the buffer
 * subject. The first add starts a timed sequence that forwards that push, and later adds feed the
 * buffer directly. Once the sequence ends, the buffer completes and the collected list goes to the
 * handler.
 */
package ru.mivitra.calllib.utils.push

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class CallPushBuffer(
        private val callPushBufferResultHandler: CallPushBufferResultHandler,
        private val bufferingTimeout: Long = 1000L,
        private val bufferingTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        parentDisposables: CompositeDisposable? = null) {

    /**
     * Subscriptions join the parent when one is given, so disposing the parent also stops the
     * window and the collection.
     */
    private val disposables = parentDisposables ?: CompositeDisposable()

    private val filterPushesSubscribed = AtomicBoolean(false)

    /**
     * Once true, add drops pushes. Only the sequence's onComplete sets it.
     */
    private val bufferingFinished = AtomicBoolean(false)

    private val pushSequenceSource = PublishSubject.create<CallPushDto>()

    /**
     * Serialized because pushes arrive both from the io-thread sequence and from the callers'
     * threads.
     */
    private val pushBuffering = PublishSubject.create<CallPushDto>().toSerialized()

    fun add(isIncoming: Boolean, sipCallId: String, callerMsisdn: String?) = add(CallPushDto(isIncoming, sipCallId, callerMsisdn))

    private fun add(callPush: CallPushDto) {
        if (bufferingFinished.get())
            return
        // The first push starts the timed sequence, later ones go straight to the buffer
        if (filterPushesSubscribed.compareAndSet(false, true)) {
            initPushSequenceSource(callPush)
        } else {
            pushBuffering.onNext(callPush)
        }
    }

    private fun initPushSequenceSource(callPush: CallPushDto) {
        pushSequenceSource.observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .startWith(callPush)
                .doOnSubscribe { Timber.tag(TAG).d("filterPushes OnSubscribe") }
                .timeout(bufferingTimeout, bufferingTimeUnit)
                .subscribeBy(onNext = { dto ->
                    pushBuffering.onNext(dto)
                    Timber.tag(TAG).d("filterPushes onNext: pushing to buffer ${dto.isIncoming} ${dto.callId}")
                },
                        onError = {
                            Timber.tag(TAG).d("filterPushes onError: ${it.localizedMessage}")
                            pushBuffering.onComplete()
                        },
                        onComplete = {
                            Timber.tag(TAG).d("filterPushes onComplete")
                            bufferingFinished.set(true)
                            pushBuffering.onComplete()
                        })
                .addTo(disposables)
    }

    private fun bufferingPushes() {
        // Emits once, after pushBuffering completes. An empty list leads to onAllCallsCanceled.
        pushBuffering.toList()
                .subscribeBy(
                        onError = {
                            Timber.tag(TAG).d("filterPushes error ${it.localizedMessage}")
                        },
                        onSuccess = {
                            bufferingPushesSucceed(it)
                        })
                .addTo(disposables)
    }

    private fun bufferingPushesSucceed(pushes: List<CallPushDto>) {
        val liveCallPushes = pushes
                .filter { it.isIncoming }
                .toSet()
        val canceledCallPushes = pushes
                .filterNot { it.isIncoming }
                .toSet()
        // Equality uses callId, so a canceling push removes the incoming push with the same id.
        // For example, [in A, in B, cancel A] gives {B}.
        val alivePushes = liveCallPushes - canceledCallPushes

        Timber.tag(TAG).d("filterPushes: incoming $liveCallPushes minus canceled $canceledCallPushes")
        Timber.tag(TAG).d("filterPushes: alive $alivePushes ")
        if (alivePushes.isNotEmpty())
            callPushBufferResultHandler.onAliveCallsBuffered(alivePushes)
        else
            callPushBufferResultHandler.onAllCallsCanceled()
    }

    /**
     * Runs after every property is set, so the collector is already subscribed when the first add
     * runs.
     */
    init {
        bufferingPushes()
    }

    companion object {
        const val TAG = "PushBuffer"
    }
}
