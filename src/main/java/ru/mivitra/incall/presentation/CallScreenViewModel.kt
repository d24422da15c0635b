/*
 * Turns screen intents into call commands, and call events from the interactor into screen states.
 * processIntents first subscribes to the interactor's event stream, where the reducer folds each
 * event into a view state that is pushed into a BehaviorSubject. It then wires the intent stream,
 * letting only the first InitialIntent through. That InitialIntent hands the command subject to
 * the interactor, and every later intent is mapped to a command published on the same subject.
 * Lifecycle callbacks issue video stream commands, and they read the latest state to decide
 * whether the call is a video call.
 */
package ru.mivitra.incall.presentation

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import ru.mivitra.calllib.CallInteractor
import ru.mivitra.calllib.CallInteractor.CallCommand
import ru.mivitra.calllib.CallInteractor.CallEvent
import ru.mivitra.calllib.call.CallInfo
import ru.mivitra.incall.common.mvi.MviViewModel
import ru.mivitra.incall.presentation.CallScreenIntent.*
import ru.mivitra.incall.presentation.CallScreenViewState.CallState.*

import timber.log.Timber

class CallScreenViewModel(
    private val source: CallInteractor
) : ViewModel(), MviViewModel<CallScreenIntent, CallScreenViewState> {

    companion object {
        private const val TAG = "SIP_CALL.VM"
    }

    /**
     * Holds the latest state so that states() subscribers get it at once, and so that isVideoCall
     * and handleAcceptIntent can read it synchronously; before the first state arrives its value
     * is null.
     */
    private val _states = BehaviorSubject.create<CallScreenViewState>()
    private val disposables = CompositeDisposable()

    /**
     * Seeds the scan in processCallStates and is read only when that method runs. The reducer
     * replaces it on Disconnected, so a later processIntents call starts from that disconnected
     * state rather than from this empty Idle one.
     */
    private var initialState: CallScreenViewState =
        CallScreenViewState.Idle(
            CallInfo(
                null, null, null, null, 0L, 0L, false, false, null,
                false, false, false, false, false, false, false
            )
        )

    /**
     * A PublishSubject keeps no items, so a command published while nothing is subscribed is not
     * delivered later.
     */
    private val commandPublisher =
        PublishSubject.create<CallCommand>()

    override fun states(): Observable<CallScreenViewState> = _states

    override fun processIntents(intents: Observable<CallScreenIntent>) {
        // The state subscription is set up before intents are subscribed, so states flow even
        // before the InitialIntent arrives.
        processCallStates()
        intents
            .compose(intentFilter)
            .doOnNext { Timber.tag(TAG).d("received an intent: $it") }
            .subscribe(::processIntent)
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun onStart() {
        // With no state yet, isVideoCall is false and no stream command is issued.
        if (isVideoCall()) {
            issueCallCommand(StartVideoStream)
        }
    }

    fun onStop() {
        if (isVideoCall()) {
            issueCallCommand(StopVideoStream)
        }
    }

    private fun isVideoCall(): Boolean =
        _states.value?.callInfo?.isVideo ?: false

    fun onDestroy() {
        // clear drops the current subscriptions but leaves the container usable, so processIntents
        // can add new ones; onCleared disposes it for good.
        disposables.clear()
    }

    internal fun processIntent(intent: CallScreenIntent) {
        if (intent is InitialIntent) {
            // InitialIntent issues no command; it gives the interactor the command stream that all
            // later intents feed.
            source.processCommands(commandPublisher)
        } else {
            issueCallCommand(intent)
        }
    }

    private fun issueCallCommand(intent: CallScreenIntent) {
        // Intents are matched by equality, except SetFeed and SetPreview, which are matched by
        // type because they carry a surface. Any other intent, InitialIntent included, throws.
        val command = when {
            intent == Decline -> CallCommand.Decline
            intent == Accept -> handleAcceptIntent()
            intent == ToggleMute -> CallCommand.ToggleMute
            intent == SwitchSpeaker -> CallCommand.ToggleSpeaker
            intent == SwitchPhone -> CallCommand.TogglePhone
            intent == SwitchBt -> CallCommand.ToggleBt
            intent == BtPermissionAccepted -> CallCommand.EnableBtSupport
            intent == ChooseSpeaker -> CallCommand.ChooseSpeaker
            intent == Hangup -> CallCommand.Hangup
            intent == ToggleCamera -> CallCommand.ToggleCamera
            intent is SetFeed -> CallCommand.SetFeedView(intent.surface)
            intent == StopFeed -> CallCommand.StopFeed
            intent == StopPreview -> CallCommand.StopPreview
            intent == StopVideoStream -> CallCommand.StopVideoStream
            intent == StartVideoStream -> CallCommand.StartVideoStream
            intent is SetPreview -> CallCommand.SetPreviewView(intent.surface)
            else -> throw IllegalArgumentException("Call command not supported")
        }
        commandPublisher.onNext(command)
    }

    private fun handleAcceptIntent(): CallCommand {
        _states.value?.let {
            Timber.tag(TAG).d("lastState $it")
            // Accepting while the last state is CONNECTING asks to connect the incoming call as
            // soon as possible; in every other state, or with no state yet, a plain Accept is
            // sent.
            return if (it.callState == CONNECTING) {
                CallCommand.ConnectIncomingAsap
            } else {
                CallCommand.Accept
            }
        }
        return CallCommand.Accept
    }

    private fun processCallStates() {
        source.states()
            .observeOn(AndroidSchedulers.mainThread())
            .scan(initialState, reducer)
            .doOnNext { Timber.tag(TAG).d("processCallStates() onNext: $it") }
            .doOnDispose { Timber.tag(TAG).d("processCallStates() doOnDispose") }
            .doOnError { Timber.tag(TAG).e(it, "processCallStates() doOnError") }
            .doOnComplete { Timber.tag(TAG).d("processCallStates() doOnComplete") }
            .switchMap {
                // Because of switchMap, only the inner observable for the newest state stays
                // subscribed.
                Observable.just(it)
                    .timeout(3, TimeUnit.SECONDS)
            }
            .onErrorReturnItem(
                CallScreenViewState.Error(CallInfo.CREATOR.EMPTY, DISCONNECTED)
            )
            .subscribe { _states.onNext(it) }
            .addTo(disposables)
    }

    // Lets only the first InitialIntent through, all other intents pass unchanged
    private val intentFilter = ObservableTransformer<CallScreenIntent, CallScreenIntent> { mviIntents ->
        mviIntents.publish { shared ->
            Observable.merge(
                shared
                    .ofType(InitialIntent::class.java)
                    .take(1),
                shared
                    .filter { it !is InitialIntent }
            )
        }
    }

    /**
     * Folds each call event into a new screen state, using the previous state only for its
     * callState. Error, ChooseSpeaker and RequestBtPermissions keep the previous call phase.
     */
    private val reducer: BiFunction<CallScreenViewState, CallEvent, CallScreenViewState> =
        BiFunction { prev, event ->
            Timber.tag(TAG).d("Call callState received $event ${event.callInfo}")
            // The mute, speaker and callee-info events force TALKING only when event.isInCall is
            // true. For example, MuteToggled with isInCall false after a RINGING state yields
            // Ongoing with RINGING.
            return@BiFunction when (event) {
                is CallEvent.Error ->
                    CallScreenViewState.Error(event.callInfo, prev.callState)
                is CallEvent.Disconnected ->
                    CallScreenViewState.Ongoing(event.callInfo, DISCONNECTED).also {
                        // Storing the disconnected state makes it the scan seed for the next
                        // processCallStates subscription.
                        initialState = it
                    }
                is CallEvent.Idle ->
                    CallScreenViewState.Idle(event.callInfo)
                is CallEvent.Preparing ->
                    CallScreenViewState.Idle(event.callInfo)
                is CallEvent.AnswerAsap ->
                    CallScreenViewState.AnswerAsap(event.callInfo)
                is CallEvent.Alive ->
                    CallScreenViewState.Alive(event.callInfo)
                is CallEvent.Calling ->
                    CallScreenViewState.Ongoing(event.callInfo, CALLING)
                is CallEvent.Connecting ->
                    CallScreenViewState.Ongoing(event.callInfo, CONNECTING)
                is CallEvent.Ongoing ->
                    CallScreenViewState.Ongoing(event.callInfo, TALKING)
                is CallEvent.Ringing ->
                    CallScreenViewState.Ongoing(event.callInfo, RINGING)
                is CallEvent.FeedSizeDetermined ->
                    CallScreenViewState.Ongoing(event.callInfo, TALKING, true)
                is CallEvent.ChooseSpeaker ->
                    CallScreenViewState.ChooseSpeaker(event.callInfo, prev.callState)
                is CallEvent.RequestBtPermissions ->
                    CallScreenViewState.RequestBtPermission(event.callInfo, prev.callState)
                is CallEvent.MuteToggled ->
                    CallScreenViewState.Ongoing(event.callInfo, if (event.isInCall) TALKING else prev.callState)
                is CallEvent.SpeakerToggled ->
                    CallScreenViewState.Ongoing(event.callInfo, if (event.isInCall) TALKING else prev.callState)
                is CallEvent.GotCalleeInfo ->
                    CallScreenViewState.Ongoing(event.callInfo, if (event.isInCall) TALKING else prev.callState)
            }
        }
}
