/*
 * Connects callers to the call service as a CallInteractor. Commands become intents that start
 * SipCallService. Local broadcasts that carry an event name and a parcelled CallInfo become
 * CallEvent values. Each event goes to one of two BehaviorSubjects: one for call-flow states and
 * one for other events. states() merges the two, so a new subscriber first gets the latest value
 * of each. A Disconnected broadcast also writes the call through CallLogWriter and replaces both
 * subjects, so the next call starts with nothing to replay.
 */
package ru.mivitra.calllib.source

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import ru.mivitra.calllib.CallInteractor
import ru.mivitra.calllib.CallInteractor.CallCommand
import ru.mivitra.calllib.CallInteractor.CallEvent
import ru.mivitra.calllib.call.CallInfo
import ru.mivitra.calllib.calllog.CallLogWriter
import ru.mivitra.calllib.service.SipCallService

import timber.log.Timber

class SipCallSource(
    private val context: Context,
    private val callWriter: CallLogWriter
) : BroadcastReceiver(), CallInteractor {

    /**
     * Both subjects are replaced on every Disconnected. An Observable taken from states() before
     * that keeps the old subjects and sees no later events.
     */
    private var callFlowStatePublisher: BehaviorSubject<CallEvent> = BehaviorSubject.create()
    private var extraStatePublisher: BehaviorSubject<CallEvent> = BehaviorSubject.create()
    /** Whether the extra publisher had the latest event: a late subscriber gets that one last. */
    private var extraIsLatest = false
    private val disposables = CompositeDisposable()

    init {
        val matchFilter = IntentFilter().apply { addAction(CALL_BROADCAST_FILTER_ACTION) }
        // After this, onReceive runs only for intents sent through LocalBroadcastManager with this
        // action.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, matchFilter)
    }

    override fun states(): Observable<CallEvent> {
        // merge subscribes to its sources in order, and each BehaviorSubject replays its latest
        // value on subscribe, so the second source's replay arrives last. For example, after
        // Ringing then MuteToggled, extraIsLatest is true, and a new subscriber sees Ringing, then
        // MuteToggled.
        return if (extraIsLatest) Observable.merge(callFlowStatePublisher, extraStatePublisher)
        else Observable.merge(extraStatePublisher, callFlowStatePublisher)
    }

    override fun processCommands(commands: Observable<CallCommand>) {
        commands
            .doOnNext { Timber.tag(LOG_TAG_SOURCE).d("SipCallSource(): processCommands $it") }
            .subscribe { handleCommand(it) }
            .addTo(disposables)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        // A broadcast without the call info extra is dropped. A missing event name is not dropped:
        // it later maps to Idle.
        if (!intent.hasExtra(CALL_BROADCAST_CALL_INFO)) {
            Timber.tag(LOG_TAG_SOURCE).d("CallEvent received with null call info")
            return
        }

        // intentToState returns null when the call info cannot be read, and then nothing is
        // published.
        intentToState(intent)?.also { event ->
            when (event) {
                is CallEvent.Connecting,
                is CallEvent.Calling,
                is CallEvent.Ongoing,
                is CallEvent.Disconnected,
                is CallEvent.Ringing,
                is CallEvent.Error -> {
                    extraIsLatest = false
                    callFlowStatePublisher.onNext(event)
                }
                is CallEvent.AnswerAsap,
                is CallEvent.ChooseSpeaker,
                is CallEvent.FeedSizeDetermined,
                is CallEvent.GotCalleeInfo,
                is CallEvent.Idle,
                is CallEvent.MuteToggled,
                is CallEvent.Preparing,
                is CallEvent.RequestBtPermissions ->
                    if (event !is CallEvent.SpeakerToggled) {
                        extraIsLatest = true
                        extraStatePublisher.onNext(event)
                    }
                // Alive and SpeakerToggled go to no publisher
                else -> Unit
            }
            // A finished call starts a fresh pair of publishers for the next one
            if (event is CallEvent.Disconnected) {
                callFlowStatePublisher = BehaviorSubject.create()
                extraStatePublisher = BehaviorSubject.create()
            }
        }
    }

    private fun handleCommand(command: CallCommand) {
        Timber.tag(LOG_TAG_SOURCE).d("SipCallSource(): handleCommand: $command")
        try {
            // The command sets up the intent through applyAction before the service is started.
            // startService throws IllegalStateException when the system refuses to start the
            // service, for example while the app is in the background.
            context.startService(command.applyAction(Intent(context, SipCallService::class.java)))
        } catch (e: IllegalStateException) {
            Timber.tag(LOG_TAG_SOURCE).e("Unable to start service - app is not in the foreground")
            // This Disconnected does not pass through onReceive, so no call log entry is written
            // and the subjects are not replaced.
            callFlowStatePublisher.onNext(CallEvent.Disconnected(CallInfo.EMPTY))
        }
    }

    private fun intentToState(intent: Intent): CallEvent? {
        val event = intent.getStringExtra(CALL_BROADCAST_EVENT_KEY)
        Timber.tag(LOG_TAG_SOURCE).d("CallEvent $event")

        val callInfo: CallInfo? = intent.getParcelableExtra(CALL_BROADCAST_CALL_INFO)
        if (callInfo == null) {
            return null
        }

        // The call is saved before the event is mapped, and only for disconnected events, so each
        // disconnected broadcast writes one entry.
        if (CALL_EVENT_DISCONNECTED == event) {
            Timber.tag(LOG_TAG_SOURCE).d("Going to save call info")
            callWriter.saveCall(callInfo)
        }

        return when (event) {
            CALL_EVENT_DISCONNECTED -> CallEvent.Disconnected(callInfo)
            CALL_EVENT_CONFIRMED -> CallEvent.Ongoing(callInfo)
            CALL_EVENT_FEED_SIZE_DETERMINED -> CallEvent.FeedSizeDetermined(callInfo)
            CALL_EVENT_CONNECTING -> CallEvent.Connecting(callInfo)
            CALL_EVENT_ANSWER_ASAP -> CallEvent.AnswerAsap(callInfo)
            CALL_EVENT_ALIVE -> CallEvent.Alive(callInfo)
            CALL_EVENT_READY -> CallEvent.Idle(callInfo)
            CALL_EVENT_CALLING -> CallEvent.Calling(callInfo)
            // The flag is true only when the call has a confirmed timestamp: 0 gives false, and
            // any positive value gives true.
            CALL_EVENT_SPEAKER -> CallEvent.SpeakerToggled(callInfo, callInfo.confirmedTimestamp > 0)
            CALL_EVENT_RINGING -> CallEvent.Ringing(callInfo)
            CALL_EVENT_MUTE -> CallEvent.MuteToggled(callInfo, callInfo.confirmedTimestamp > 0)
            CALL_EVENT_CHOOSE_SPEAKER -> CallEvent.ChooseSpeaker(callInfo)
            CALL_EVENT_NEED_BT_PERMISSION -> CallEvent.RequestBtPermissions(callInfo)
            CALL_EVENT_GOT_CALLEE_INFO -> CallEvent.GotCalleeInfo(callInfo, callInfo.confirmedTimestamp > 0)
            CALL_EVENT_ERROR -> CallEvent.Error(callInfo)
            else -> CallEvent.Idle(callInfo)
        }
    }

    companion object {

        /**
         * A broadcast must carry this action to reach onReceive. The event name and call info
         * extras use the keys below.
         */
        const val CALL_BROADCAST_FILTER_ACTION = "torronor:SipCallAction"

        const val CALL_BROADCAST_EVENT_KEY = "event"
        const val CALL_EVENT_ERROR = "error"
        const val CALL_EVENT_FEED_SIZE_DETERMINED = "feedSizeDetermined"
        const val CALL_EVENT_CONNECTING = "connecting"
        const val CALL_EVENT_ANSWER_ASAP = "answer_asap"
        const val CALL_EVENT_ALIVE = "alive"
        const val CALL_EVENT_CALLING = "calling"
        const val CALL_EVENT_DISCONNECTED = "disconnected"
        const val CALL_EVENT_MUTE = "muteToggled"
        const val CALL_EVENT_CONFIRMED = "confirmed"
        const val CALL_EVENT_READY = "ready"
        const val CALL_EVENT_SPEAKER = "speakerToggled"
        const val CALL_EVENT_RINGING = "ringing"
        const val CALL_EVENT_CHOOSE_SPEAKER = "chooseSpeaker"
        const val CALL_EVENT_NEED_BT_PERMISSION = "needBtPermission"
        const val CALL_EVENT_GOT_CALLEE_INFO = "gotCalleeInfo"

        const val CALL_BROADCAST_CALL_INFO = "callInfo"
        const val ERROR_MESSAGE_KEY = "errorMessage"

        const val LOG_TAG_SOURCE = "SIP_CALL.source"
    }
}
