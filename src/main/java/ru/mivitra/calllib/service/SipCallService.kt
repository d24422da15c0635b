/*
 * Runs a single SIP call inside an Android service driven by intents. onStartCommand hands every
 * intent to handle, which dispatches on the action: dials, incoming notifications, audio routing
 * and video commands. The SIP stack is started lazily by startStack and kept in endpoint. The
 * current processor is kept in call, which is also the only guard against a second call. The
 * stack's callbacks (onIncomingCall, processInvState, onVideoWindowChanged) and the push-buffer
 * callbacks are posted to the main-thread handler before they touch callInfo or call. finishCall
 * ends a call only once, broadcasts the final state and schedules stopSelf; onDestroy then
 * releases the stack, audio, subscriptions and wake lock.
 */
package ru.mivitra.calllib.service

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.ToneGenerator
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.Surface

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.pjsip.pjsua2.pjsip_status_code

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.android.torronor.sip.api.conf.ConfState
import ru.mivitra.calllib.R
import ru.mivitra.calllib.api.SipServiceContract
import ru.mivitra.calllib.call.CallInfo
import ru.mivitra.calllib.sip.PjCall
import ru.mivitra.calllib.sip.TorronorEndpoint
import ru.mivitra.calllib.sip.callcontrol.TorronorCallProcessor
import ru.mivitra.calllib.sip.models.AnsweredByAnotherClient
import ru.mivitra.calllib.sip.models.CallAnswerState
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.calllib.sip.models.CallInviteState
import ru.mivitra.calllib.sip.models.CallStatus
import ru.mivitra.calllib.sip.models.DeclinedByAnotherClient
import ru.mivitra.calllib.source.SipCallSource
import ru.mivitra.calllib.ui.buildNotification
import ru.mivitra.calllib.utils.NotificationChannelHelper
import ru.mivitra.calllib.utils.lastStatusCodeSafe
import ru.mivitra.calllib.utils.push.CallPushBuffer
import ru.mivitra.calllib.utils.push.CallPushBufferResultHandler
import ru.mivitra.calllib.utils.push.CallPushDto
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.shared.feature.toggles.FeatureFlag

import timber.log.Timber

/**
 * Runs one SIP call at a time: takes the commands of [SipCallSource] and the starts of the push and
 * dial-indication paths as intents ([SipServiceContract] actions), drives the SIP stack
 * ([TorronorEndpoint]) and reports every change of [callInfo] back as a local broadcast.
 */
class SipCallService : Service(), CallPushBufferResultHandler {

    /** A part of the service that watches the device while the service runs. */
    interface MonitorInterface {
        fun start(appContext: Context)
        fun stop(appContext: Context)
    }

    /** The call that a push announced did not come within the wait. */
    object PrimaryCallHandleTimeout : Throwable("Primary call was not handled in time")

    /**
     * Each dependency is created on first read by the initializer object passed to lazy, and that
     * result is reused for the rest of the service's life, so nothing is resolved before the code
     * first needs it.
     */
    private val config by lazy(SipCallServiceInjectConfig(this, null, null))
    private val callIntentBuilder by lazy(SipCallServiceInjectCallIntentBuilder(this, null, null))
    private val callLogProvider by lazy(SipCallServiceInjectCallLogProvider(this, null, null))
    private val chatInfoProvider by lazy(SipCallServiceInjectChatInfoProvider(this, null, null))
    private val contactsProvider by lazy(SipCallServiceInjectContactsProvider(this, null, null))
    private val phoneNumberDecorator by lazy(SipCallServiceInjectPhoneNumberDecorator(this, null, null))
    private val plibOnlineValidator by lazy(SipCallServiceInjectPlibOnlineValidator(this, null, null))
    private val ringtoneInteractor by lazy(SipCallServiceInjectRingtoneInteractor(this, null, null))
    private val sipCallStateHolder by lazy(SipCallServiceInjectSipCallStateHolder(this, null, null))
    private val sipConfRepository by lazy(SipCallServiceInjectSipConfRepository(this, null, null))
    private val sipService by lazy(SipCallServiceInjectSipService(this, null, null))
    private val socketCachedResolver by lazy(SipCallServiceInjectSocketCachedResolver(this, null, null))
    private val wakeLockInteractor by lazy(SipCallServiceInjectWakeLockInteractor(this, null, null))

    /** The call as the service knows it; every broadcast carries it. */
    @Volatile
    var callInfo: CallInfo = CallInfo.EMPTY

    /**
     * Set once in onCreate and null only when the system has no AudioManager; every use goes
     * through a safe call, so audio routing then silently does nothing.
     */
    var audioManager: AudioManager? = null
        private set

    /** Bluetooth SCO audio: the call's sound goes to the headset while SCO is connected. */
    val br = object : BroadcastReceiver() {
        // A null intent returns at once, and a missing extra gives -1, which matches neither
        // handled state. Only CONNECTED and DISCONNECTED change callInfo and broadcast; any other
        // SCO state returns without an event. CONNECTED also clears isSpeaker, because sound
        // cannot be on the headset and the speaker at once.
        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) ?: return
            Timber.tag(SipServiceContract.LOG_TAG_MISC).d("SCO audio state $state")
            when (state) {
                AudioManager.SCO_AUDIO_STATE_CONNECTED -> callInfo = callInfo.copy(isBluetooth = true, isSpeaker = false)
                AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> callInfo = callInfo.copy(isBluetooth = false)
                else -> return
            }
            postCallEvent(SipCallSource.CALL_EVENT_SPEAKER)
        }
    }

    /**
     * Created lazily on the main looper; stack callbacks, Rx results and delayed work are posted
     * through it, so that call, callInfo and ringtone are changed on one thread.
     */
    private val handler by lazy { Handler(mainLooper) }
    /**
     * Holds the service-lifetime subscriptions and is disposed only in onDestroy; the push buffer
     * is given it as its parent, so its work ends with the service too.
     */
    private val disposables = CompositeDisposable()
    private val bluetoothStateMonitor = BluetoothStateMonitor(this)
    private val networkCallback = SipCallServiceNetworkCallback()
    /**
     * Created by the first startStack that succeeds and reused by every later dial or notify until
     * onDestroy stops it.
     */
    private var endpoint: TorronorEndpoint? = null
    /**
     * The processor of the current call; dial refuses to start while it is set, and onIncomingCall
     * answers BUSY to any other call id.
     */
    private var call: TorronorCallProcessor? = null
    private var pushBuffer: CallPushBuffer? = null
    /**
     * Call ids cancelled by push; onAliveCallsBuffered copies the list so that dial indications
     * for these calls are filtered out rather than awaited.
     */
    private val latestMissedCalls = mutableListOf<String>()
    private var ringtone: Ringtone? = null
    /**
     * Kept outside disposables so that finishCall and a new CONFIRMED state can stop or restart it
     * without ending the other subscriptions.
     */
    private var pollAlive: Disposable? = null
    /**
     * Set by the first finishCall and never cleared, so a service instance reports the end of a
     * call once.
     */
    private var finishing = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Timber.tag(SipServiceContract.LOG_TAG_SERVICE_EVENTS).i("onCreate()")
        // Set before anything else, so isInActivePhase is already true while the rest of onCreate
        // runs.
        activePhase = true
        audioManager = ContextCompat.getSystemService(this, AudioManager::class.java)
        // From Android 12 the Bluetooth monitor starts only with BLUETOOTH_CONNECT granted;
        // without it, ENABLE_BT_SUPPORT can start it later.
        if (hasBluetoothPermission()) bluetoothStateMonitor.start(applicationContext)
        startConnectionMonitor()
        ContextCompat.getSystemService(this, ConnectivityManager::class.java)
            ?.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        // Held for the whole life of the service and released in onDestroy; WakeLockInteractor
        // ignores a second acquire.
        wakeLockInteractor.acquire()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag(SipServiceContract.LOG_TAG_SERVICE_EVENTS).i("onStartCommand(${intent?.action})")
        // Runs before the intent is handled, so the service is in the foreground on every start
        // command, also for unknown actions or a null intent.
        showNotification()
        intent?.let(::handle)
        // A killed service is not restarted, so no call resumes with a null intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Timber.tag(SipServiceContract.LOG_TAG_SERVICE_EVENTS).i("onDestroy()")
        stopRinging()
        // Disposing first stops any Rx result from posting more work or broadcasts during
        // teardown.
        disposables.dispose()
        pollAlive?.dispose()
        bluetoothStateMonitor.stop(applicationContext)
        // Wrapped because unregistering a callback that was never registered throws; registration
        // in onCreate is skipped when there is no ConnectivityManager.
        runCatching {
            ContextCompat.getSystemService(this, ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        }
        endpoint?.stop()
        endpoint = null
        call = null
        // Undoes the MODE_IN_COMMUNICATION set when a call is confirmed, so other apps get normal
        // audio back.
        audioManager?.mode = AudioManager.MODE_NORMAL
        wakeLockInteractor.release()
        NotificationChannelHelper.deletePlaybackChannel(notificationManager())
        activePhase = false
        super.onDestroy()
    }

    /**
     * Missing string extras become empty strings. A missing call id makes a new one for outgoing
     * dials, but makes the incoming actions return without doing anything.
     */
    private fun handle(intent: Intent) {
        when (intent.action) {
            SipServiceContract.INTENT_ACTION_DIAL -> dial(
                number = intent.getStringExtra(SipServiceContract.KEY_CALLEE_NUMBER).orEmpty(),
                callId = intent.getParcelableExtra(SipServiceContract.KEY_CALL_ID) ?: CallId.generate(),
                login = intent.getStringExtra(SipServiceContract.KEY_LOGIN).orEmpty(),
                voice = intent.getStringExtra(SipServiceContract.KEY_VOICE_SERVER).orEmpty(),
                isVideo = intent.getBooleanExtra(SipServiceContract.KEY_IS_VIDEO_CALL, false),
                isGsm = intent.getBooleanExtra(SipServiceContract.KEY_IS_GSM_CALL, false),
                conf = null,
            )
            SipServiceContract.INTENT_ACTION_DIAL_CONF -> {
                // A conference is dialled by its conference id as the number; the chat id is 0
                // when the extra is absent.
                val callId: CallId = intent.getParcelableExtra(SipServiceContract.KEY_CALL_ID) ?: CallId.generate()
                val confId = intent.getStringExtra(SipServiceContract.KEY_CONF_ID).orEmpty()
                val voice = intent.getStringExtra(SipServiceContract.KEY_VOICE_SERVER).orEmpty()
                val chatId = intent.getLongExtra(SipServiceContract.KEY_CHAT_ID, 0)
                dial(
                    number = confId, callId = callId,
                    login = intent.getStringExtra(SipServiceContract.KEY_LOGIN).orEmpty(), voice = voice,
                    isVideo = false, isGsm = false,
                    conf = ActiveConf(callId.value, emptyList(), chatId, confId, 0, voice, exists = true),
                )
            }
            SipServiceContract.INTENT_ACTION_PROCESS_INCOMING -> notifyIncoming(
                callee = intent.getStringExtra(SipServiceContract.KEY_CALLEE_NUMBER).orEmpty(),
                callId = intent.getParcelableExtra(SipServiceContract.KEY_CALL_ID) ?: return,
                login = intent.getStringExtra(SipServiceContract.KEY_LOGIN).orEmpty(),
                voice = intent.getStringExtra(SipServiceContract.KEY_VOICE_SERVER).orEmpty(),
                conf = null,
                asap = false,
            )
            SipServiceContract.INTENT_ACTION_PROCESS_INCOMING_CONF -> {
                val callId: CallId = intent.getParcelableExtra(SipServiceContract.KEY_CALL_ID) ?: return
                val confId = intent.getStringExtra(SipServiceContract.KEY_CONF_ID).orEmpty()
                val voice = intent.getStringExtra(SipServiceContract.KEY_VOICE_SERVER).orEmpty()
                notifyIncoming(
                    callee = confId, callId = callId,
                    login = intent.getStringExtra(SipServiceContract.KEY_LOGIN).orEmpty(), voice = voice,
                    conf = ActiveConf(callId.value, emptyList(), intent.getLongExtra(SipServiceContract.KEY_CHAT_ID, 0), confId, 0, voice, exists = true),
                    asap = intent.getBooleanExtra(SipServiceContract.INTENT_ACTION_CONNECT_INCOMING_ASAP, false),
                )
            }
            SipServiceContract.INTENT_ACTION_INITIATE_INCOMING -> {
                val sipCallId = intent.getStringExtra("sipCallId") ?: return
                // The buffer is created by the first push and reused, so later pushes of the same
                // service join it. It answers through onAliveCallsBuffered or onAllCallsCanceled.
                // A missing isIncoming extra counts as incoming.
                val buffer = pushBuffer ?: CallPushBuffer(this, parentDisposables = disposables).also { pushBuffer = it }
                buffer.add(intent.getBooleanExtra("isIncoming", true), sipCallId, intent.getStringExtra("callerMsisdn"))
            }
            SipServiceContract.INTENT_ACTION_INITIATE_INCOMING_BY_IND -> {
                val dial: Dial.IncomingCall = intent.getParcelableExtra(SipServiceContract.KEY_INCOMING_CALL_IND) ?: return
                // Any failure of the confirmation or of notifyIncoming ends the call through
                // finishCall.
                handleIncoming(dial).subscribe({}, { finishCall("handleIncoming failed: ${it.localizedMessage}") }).addTo(disposables)
            }
            SipServiceContract.INTENT_ACTION_CANCEL_INCOMING_BY_PUSH -> {
                // A cancel is recorded in latestMissedCalls and also fed to the buffer as a
                // non-incoming push. The current call is ended only while it is unconfirmed. For
                // example, answered=true sets isAnsweredOnAnotherClient and clears
                // isDeclinedByAnotherClient, marks the call as not missed in the call log, then
                // hangs up.
                val sipCallId = intent.getStringExtra("sipCallId") ?: return
                val answered = intent.getBooleanExtra("ANSWERED_CALL", false)
                latestMissedCalls += sipCallId
                pushBuffer?.add(false, sipCallId, null)
                if (callInfo.callId == sipCallId && callInfo.confirmedTimestamp == 0L) {
                    callInfo = callInfo.copy(isAnsweredOnAnotherClient = answered, isDeclinedByAnotherClient = !answered)
                    if (answered) setCallProcessed(sipCallId)
                    hangup()
                }
            }
            SipServiceContract.INTENT_ACTION_ABORT_INCOMING ->
                if (callInfo.isIncoming && callInfo.confirmedTimestamp == 0L) hangup()
            SipServiceContract.INTENT_ACTION_CONNECT_INCOMING_ASAP -> {
                // Set before any answer is tried, so that an INVITE arriving later is answered at
                // once by onIncomingCall. If the call is already EARLY, it is answered now.
                callInfo = callInfo.copy(connectAsap = true)
                postCallEvent(SipCallSource.CALL_EVENT_ANSWER_ASAP)
                if (call?.inviteState == CallInviteState.EARLY) answer()
            }
            SipServiceContract.INTENT_ACTION_ANSWER -> answer()
            SipServiceContract.INTENT_ACTION_DECLINE -> {
                // Set first so that the final DISCONNECTED broadcast carries it. An unconfirmed
                // incoming call is declined with a SIP answer. If that answer throws, or the call
                // is anything else, the call is hung up instead.
                callInfo = callInfo.copy(isDeclinedSelfCall = true)
                val current = call
                if (current != null && current.isIncoming && callInfo.confirmedTimestamp == 0L) {
                    runCatching { current.answer(CallAnswerState.DECLINE) }.onFailure { hangup() }
                } else {
                    hangup()
                }
            }
            SipServiceContract.INTENT_ACTION_HANGUP -> hangup()
            SipServiceContract.INTENT_ACTION_MUTE -> call?.let {
                // toggleMute returns the new mute state, which is stored so that the broadcast
                // reports it.
                callInfo = callInfo.copy(isMuted = it.pjCall.audioCallProcessor.toggleMute())
                postCallEvent(SipCallSource.CALL_EVENT_MUTE)
            }
            SipServiceContract.INTENT_ACTION_TOGGLE_SPEAKER -> setSpeaker(!callInfo.isSpeaker)
            SipServiceContract.INTENT_ACTION_TOGGLE_PHONE -> setSpeaker(false)
            // While on Bluetooth this goes back to the earpiece, since setSpeaker(false) also
            // stops SCO. Otherwise SCO is started, and isBluetooth becomes true only when br sees
            // SCO_AUDIO_STATE_CONNECTED.
            SipServiceContract.INTENT_ACTION_TOGGLE_BT -> if (callInfo.isBluetooth) setSpeaker(false) else startBluetoothSco()
            SipServiceContract.INTENT_ACTION_CHOOSE_SPEAKER -> postCallEvent(SipCallSource.CALL_EVENT_CHOOSE_SPEAKER)
            SipServiceContract.INTENT_ACTION_ENABLE_BT_SUPPORT ->
                if (hasBluetoothPermission()) bluetoothStateMonitor.start(applicationContext)
                else postCallEvent(SipCallSource.CALL_EVENT_NEED_BT_PERMISSION)
            SipServiceContract.INTENT_ACTION_SET_PREVIEW_WINDOW ->
                intent.getParcelableExtra<Surface>(SipServiceContract.KEY_SURFACE)?.let { video()?.startPreview(it) }
            SipServiceContract.INTENT_ACTION_SET_FEED_WINDOW ->
                intent.getParcelableExtra<Surface>(SipServiceContract.KEY_SURFACE)?.let { video()?.startFeed(it) }
            SipServiceContract.INTENT_ACTION_STOP_PREVIEW -> video()?.stopPreview()
            SipServiceContract.INTENT_ACTION_STOP_FEED -> video()?.stopFeed()
            SipServiceContract.INTENT_ACTION_TOGGLE_CAMERA -> video()?.toggleCamera()
            SipServiceContract.INTENT_ACTION_START_VIDEO_STREAM -> video()?.startVideoStream()
            SipServiceContract.INTENT_ACTION_STOP_VIDEO_STREAM -> video()?.stopVideoStream()
            else -> Timber.tag(SipServiceContract.LOG_TAG_SERVICE_EVENTS).w("Unknown action ${intent.action}")
        }
    }

    /**
     * Null while there is no call, so every video action before a call exists is a no-op.
     */
    private fun video() = call?.pjCall?.videoCallProcessor

    private fun dial(number: String, callId: CallId, login: String, voice: String, isVideo: Boolean, isGsm: Boolean, conf: ActiveConf?) {
        // Only one call at a time: a second dial is dropped with a warning and no broadcast.
        if (call != null) {
            Timber.tag(SipServiceContract.LOG_TAG_CALL).w("dial($number): another call is in progress")
            return
        }
        // callInfo and READY are published before the stack starts, so the UI has the call even
        // when startup fails and finishCall follows at once.
        callInfo = newCallInfo(callId, number, isIncoming = false, isVideo = isVideo, isGsm = isGsm, conf = conf)
        postCallEvent(SipCallSource.CALL_EVENT_READY)
        fetchCalleeInfo(number, conf)
        val processor = startStack(login, voice)?.createCall()
        if (processor == null) {
            finishCall("dial($number): the SIP stack did not start")
            return
        }
        call = processor
        try {
            // Only makeCall gets the resolved address; startStack above is given the voice server
            // string as it came in.
            processor.makeCall(number, callId, socketCachedResolver.tryResolveSocketToIp(voice), isGsm, isVideo)
        } catch (e: Exception) {
            Timber.tag(SipServiceContract.LOG_TAG_CALL).e(e, "makeCall() failed")
            finishCall("dial($number): ${e.localizedMessage}")
        }
    }

    /** The callee side: tells the voice server that this client is ready, and waits for its INVITE. */
    private fun notifyIncoming(callee: String, callId: CallId, login: String, voice: String, conf: ActiveConf?, asap: Boolean) {
        // A second notify for the same call id is allowed, for example a push and then a dial
        // indication, and it rebuilds callInfo. A different call id is dropped while a call
        // exists.
        if (call != null && call?.callId != callId) {
            Timber.tag(SipServiceContract.LOG_TAG_CALL).w("notifyIncoming($callId): another call is in progress")
            return
        }
        callInfo = newCallInfo(callId, callee, isIncoming = true, isVideo = false, isGsm = false, conf = conf)
            .copy(connectAsap = asap || callInfo.connectAsap)
        postCallEvent(SipCallSource.CALL_EVENT_READY)
        fetchCalleeInfo(callee, conf)
        val resolvedVoice = socketCachedResolver.tryResolveSocketToIp(voice)
        val stack = startStack(login, resolvedVoice)
        if (stack == null) {
            finishCall("notifyIncoming($callId): the SIP stack did not start")
            return
        }
        // Both startStack and sendNotify get the resolved address here.
        stack.sendNotify(callee, callId, resolvedVoice)
    }

    /** Confirms a dial indication to the backend, then takes the call as the callee. */
    fun handleIncoming(incoming: Dial.IncomingCall): Completable =
        sipService.dialSendConfirmation(incoming.confirm)
            .doOnSubscribe(HandleIncomingLogger(incoming))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // A conference is built only for a ConfCall indication, and its conf id then
                // replaces the source number as the callee. The login is the destination number.
                val params = incoming.params
                val conf = (incoming as? Dial.IncomingCall.ConfCall)?.let {
                    ActiveConf(params.callId, emptyList(), params.chatId, params.confId, 0, params.voiceServer, exists = true)
                }
                // An unparsable call id skips the rest, yet the Completable still completes, so no
                // finishCall follows.
                val callId = CallId.fromString(params.callId) ?: return@doOnComplete
                notifyIncoming(conf?.confId ?: params.srcNumber, callId, params.dstNumber, params.voiceServer, conf, asap = false)
                handleSecondaryCalls(params.callId)
            }

    /** Any other call that the backend announces while this one goes on is cancelled. */
    private fun handleSecondaryCalls(primaryCallId: String) {
        // Indications with another call id are each cancelled once, because distinct drops repeats
        // by the selector. Errors from a cancel are logged and swallowed, so the watch goes on for
        // the rest of the service's life; an error of the stream itself ends it silently.
        sipService.dialObserve()
            .filter { it.params.callId != primaryCallId }
            .distinct(HandleSecondaryCallIdSelector)
            .doOnNext(HandleSecondaryCallCancelLogger)
            .flatMapCompletable { dial ->
                sipService.dialCancel(dial.params.srcNumber, dial.params.callId)
                    .doOnComplete(CancelAnotherCallLogger(dial))
                    .doOnError(CancelAnotherCallErrorLogger(dial))
                    .onErrorComplete()
            }
            .subscribe({}, {})
            .addTo(disposables)
    }

    /** The pushes of one call are buffered first: a call that was cancelled meanwhile is not awaited. */
    override fun onAliveCallsBuffered(alivePushes: Set<CallPushDto>) {
        // The missed ids are a snapshot taken now; cancels that arrive later do not change this
        // filter.
        val ids = alivePushes.map { it.callId }.toSet()
        val missed = latestMissedCalls.toList()
        val errorHandler =
            if (config.featureFlagSipCallPushes == FeatureFlag.LEGACY_MODE) LegacyListenCallsErrorHandler
            else ActualListenCallsErrorHandler
        alivePushes.firstNotNullOfOrNull { it.callerMsisdn }?.let { msisdn ->
            handler.post { callInfo = callInfo.copy(callee = msisdn) }
        }
        // The steps run in order: wait until the client is online, then take the first dial
        // indication that passes the filter, then fail if none came within dialIndWaitTimeoutMs.
        // Only that one indication goes to LegacyListenCallsHandler; later ones are not taken by
        // this chain.
        plibOnlineValidator.isOnlineAsCompletable()
            .andThen(
                sipService.dialObserve()
                    .doOnNext(LegacyListenCallsLogger(ids, missed))
                    .filter(LegacyListenCallsFilter(ids, missed))
                    .distinct(LegacyListenCallsIdSelector)
                    .firstOrError()
                    .timeout(config.dialIndWaitTimeoutMs, TimeUnit.MILLISECONDS)
                    .flatMapCompletable(LegacyListenCallsHandler(this))
            )
            .onErrorResumeNext(errorHandler)
            .subscribe({}, { error ->
                handler.post { finishCall("listenCalls(): ${error.localizedMessage}") }
            })
            .addTo(disposables)
    }

    override fun onAllCallsCanceled() {
        // Posted to the main thread, like every finishCall that comes from outside it.
        handler.post { finishCall("all pushed calls were cancelled") }
    }

    /** An INVITE came in (or none will: null). It rings here until the user answers. */
    fun onIncomingCall(processor: TorronorCallProcessor?) {
        handler.post {
            // A null processor ends the service only when there is no call yet; an existing call
            // goes on.
            if (processor == null) {
                if (call == null) finishCall("no incoming call")
                return@post
            }
            val current = call
            // An INVITE for another call id is answered BUSY, and the current call stays.
            if (current != null && current.callId != processor.callId) {
                runCatching { processor.answer(CallAnswerState.BUSY) }
                return@post
            }
            call = processor
            // Answered at once if connectAsap was set earlier; otherwise the caller is told that
            // the phone is ringing.
            if (callInfo.connectAsap) answer() else processor.answer(CallAnswerState.RINGING)
        }
    }

    /** A state of the SIP call; it arrives on the stack's thread and is handled on the main one. */
    fun processInvState(state: PjCall.State) {
        handler.post {
            // States without a call id are handled; states for a call other than the current one
            // are dropped.
            if (state.callId != null && call?.callId != state.callId) return@post
            Timber.tag(SipServiceContract.LOG_TAG_CALL).i("processInvState(${state.state}, ${state.status})")
            when (state.state) {
                CallInviteState.CALLING -> postCallEvent(SipCallSource.CALL_EVENT_CALLING)
                // The call screen shows ringing and connecting as an incoming call's; a dialled call
                // stays calling until it is answered.
                CallInviteState.EARLY -> if (state.isIncoming) {
                    startRinging()
                    postCallEvent(SipCallSource.CALL_EVENT_RINGING)
                }
                CallInviteState.CONNECTING -> if (state.isIncoming) postCallEvent(SipCallSource.CALL_EVENT_CONNECTING)
                CallInviteState.CONFIRMED -> {
                    stopRinging()
                    // The audio mode is switched only once the call is confirmed. A video call
                    // starts on the speaker (isSpeaker = isVideo), and a voice call on the
                    // earpiece.
                    audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                    callInfo = callInfo.copy(confirmedTimestamp = System.currentTimeMillis(), isSpeaker = callInfo.isVideo)
                    audioManager?.isSpeakerphoneOn = callInfo.isSpeaker
                    // A conference is marked ON_AIR, and its later state changes are copied into
                    // callInfo.
                    callInfo.confCall?.let { sipConfRepository.updateStateBySipService(it.chatId, ConfState.ON_AIR); monitorConf(it.chatId) }
                    startPollAlive()
                    // confirmedTimestamp is now non-zero, so the notification switches from
                    // incoming to ongoing and loses its full-screen intent.
                    showNotification()
                    postCallEvent(SipCallSource.CALL_EVENT_CONFIRMED)
                }
                CallInviteState.DISCONNECTED -> onDisconnected(state)
                else -> Unit
            }
        }
    }

    fun onVideoWindowChanged(width: Int, height: Int) {
        handler.post {
            // Posted like the other stack callbacks, and broadcast so that the UI can size the
            // feed view.
            callInfo = callInfo.copy(videoSize = CallInfo.VideoSize(width, height))
            postCallEvent(SipCallSource.CALL_EVENT_FEED_SIZE_DETERMINED)
        }
    }

    private fun onDisconnected(state: PjCall.State) {
        stopRinging()
        // A 402 final status is passed to the shared state holder, so any reader of
        // SipCallStateMonitor sees it.
        if (call?.pjCall?.info?.lastStatusCodeSafe == pjsip_status_code.PJSIP_SC_PAYMENT_REQUIRED) {
            sipCallStateHolder.onPaymentRequired()
        }
        // A reason from another client is added to flags that may already be set by a cancel push;
        // other reasons leave callInfo as it is.
        callInfo = when (state.reason) {
            AnsweredByAnotherClient -> callInfo.copy(isAnsweredOnAnotherClient = true)
            DeclinedByAnotherClient -> callInfo.copy(isDeclinedByAnotherClient = true)
            else -> callInfo
        }
        if (callInfo.isAnsweredOnAnotherClient) callInfo.callId?.let(::setCallProcessed)
        // A conference goes back from ON_AIR to EXISTS when the call ends.
        callInfo.confCall?.let { sipConfRepository.updateStateBySipService(it.chatId, ConfState.EXISTS) }
        // Only a dialled call that got BUSY plays the busy tone. The generator is released after
        // the same duration the tone plays. runCatching covers ToneGenerator's constructor, which
        // throws when no tone can be set up.
        if (!state.isIncoming && state.status == CallStatus.BUSY) {
            runCatching {
                ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME)
                    .also { tone -> handler.postDelayed({ tone.release() }, SipServiceContract.TONE_BUSY_DURATION_MS.toLong()) }
                    .startTone(ToneGenerator.TONE_SUP_BUSY, SipServiceContract.TONE_BUSY_DURATION_MS)
            }
        }
        finishCall("call ${state.callId} disconnected (${state.status})")
    }

    private fun answer() {
        // Does nothing without a processor.
        val current = call ?: return
        stopRinging()
        callInfo = callInfo.copy(isAnswered = true)
        // The call log entry is marked as not missed before the SIP answer is sent.
        callInfo.callId?.let(::setCallProcessed)
        // A failed answer is only logged; the call stays, and callInfo still says answered.
        runCatching { current.answer(CallAnswerState.OK) }
            .onFailure { Timber.tag(SipServiceContract.LOG_TAG_CALL).e(it, "answer() failed") }
    }

    private fun hangup() {
        val current = call
        // With no active call there is no call to end, so the service finishes directly. Otherwise
        // the end comes through the DISCONNECTED state and onDisconnected.
        if (current == null || !current.isActive) {
            finishCall("hangup() with no active call")
            return
        }
        current.hangup()
    }

    /** Reports the end once and stops the service after SERVICE_STOP_DELAY. */
    private fun finishCall(reason: String) {
        // Later calls return here, for example the DISCONNECTED state that follows a hangup which
        // already finished the call.
        if (finishing) return
        finishing = true
        Timber.tag(SipServiceContract.LOG_TAG_SERVICE_EVENTS).i("finishCall(): $reason")
        stopRinging()
        pollAlive?.dispose()
        callInfo = callInfo.copy(finished = true)
        postCallEvent(SipCallSource.CALL_EVENT_DISCONNECTED)
        handler.postDelayed({ stopSelf() }, SipServiceContract.SERVICE_STOP_DELAY)
    }

    private fun startStack(login: String, voice: String): TorronorEndpoint? {
        // The endpoint is reused across calls within this service instance.
        endpoint?.let { return it }
        val stack = TorronorEndpoint(
            config.appUserAgentString,
            SipStackIncomingCall(this),
            SipStackInvStateHandler(this),
            SipStackVideoWindowHandler(this),
            handler,
        )
        // A stack is kept only if start returns true; a failed one is discarded, so the next dial
        // or notify builds a new one.
        return stack.takeIf { it.start(login, voice, resources.displayMetrics) }?.also { endpoint = it }
    }

    /**
     * Built from CallInfo.EMPTY, so every field not named here, such as isAnswered or
     * confirmedTimestamp, starts from its empty value.
     */
    private fun newCallInfo(callId: CallId, callee: String, isIncoming: Boolean, isVideo: Boolean, isGsm: Boolean, conf: ActiveConf?) =
        CallInfo(
            CallInfo.EMPTY, callId = callId.value, callee = callee, startTimestamp = System.currentTimeMillis(),
            isIncoming = isIncoming, isVideo = isVideo, isGsm = isGsm, isSpeaker = isVideo, confCall = conf,
        )

    /** The name and avatar: of the chat for a conference, else of the contact with this number. */
    private fun fetchCalleeInfo(number: String, conf: ActiveConf?) {
        // defer runs the provider call on the io thread at subscription. An empty contact Maybe
        // completes without a change; errors are only logged.
        Maybe.defer {
            if (conf != null) {
                chatInfoProvider.getChatInfo(conf.chatId).map(FetchCalleeInfoFromChat).toMaybe()
            } else {
                contactsProvider.getContactByPrimaryMsisdn(number).map(FetchCalleeInfoFromContact)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ calleeInfo ->
                callInfo = callInfo.copy(calleeInfo = calleeInfo)
                showNotification()
                postCallEvent(SipCallSource.CALL_EVENT_GOT_CALLEE_INFO)
            }, { Timber.tag(SipServiceContract.LOG_TAG_CALL).w("No callee info for $number: ${it.localizedMessage}") })
            .addTo(disposables)
    }

    private fun monitorConf(chatId: Long) {
        // Conference updates are posted to the main thread; a state without a conf changes
        // nothing.
        sipConfRepository.observeStateByChatId(chatId)
            .subscribe({ state -> state.conf?.let { conf -> handler.post { callInfo = callInfo.copy(confCall = conf) } } },
                MonitorConfErrorLogger, MonitorConfCompletedLogger)
            .addTo(disposables)
    }

    private fun startPollAlive() {
        // Disposing the old poll first keeps a single timer if CONFIRMED arrives again.
        pollAlive?.dispose()
        // The first tick comes after POLL_ALIVE_SECONDS and then every 5 seconds, until finishCall
        // or onDestroy disposes it.
        pollAlive = Observable.interval(POLL_ALIVE_SECONDS, TimeUnit.SECONDS)
            .map(PollAliveMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PollAliveEventPoster(this), PollAliveErrorIgnorer, PollAliveCompletionIgnorer)
    }

    private fun startConnectionMonitor() {
        // Every status is logged, and only offline ones go to ConnectionMonitorLogLost; the call
        // itself is not changed here.
        SessionModel.plibClientStatusSubject
            .doOnNext(ConnectionMonitorLogStatus)
            .filter(ConnectionMonitorIsOffline)
            .subscribe(ConnectionMonitorLogLost, ConnectionMonitorLogError)
            .addTo(disposables)
    }

    private fun setCallProcessed(callId: String) {
        // false clears the missed flag for this call id; the result and any error are ignored.
        callLogProvider.setCallIsMissed(callId, false)
            .subscribeOn(Schedulers.io())
            .subscribe(SetCallProcessedCompletionIgnorer, SetCallProcessedErrorIgnorer)
            .addTo(disposables)
    }

    private fun setSpeaker(on: Boolean) {
        // Leaving Bluetooth stops SCO first, so the route becomes speaker or earpiece as
        // requested.
        if (callInfo.isBluetooth) audioManager?.stopBluetoothSco()
        audioManager?.isSpeakerphoneOn = on
        callInfo = callInfo.copy(isSpeaker = on, isBluetooth = false)
        postCallEvent(SipCallSource.CALL_EVENT_SPEAKER)
    }

    fun startBluetoothSco() {
        audioManager?.let {
            // callInfo is not changed here; br sets isBluetooth once the headset reports SCO as
            // connected.
            it.isSpeakerphoneOn = false
            it.startBluetoothSco()
            it.isBluetoothScoOn = true
        }
    }

    /** Sends [callInfo] with the event to [SipCallSource]. */
    fun postCallEvent(event: String) {
        Timber.tag(SipServiceContract.LOG_TAG_CALL).d("postCallEvent($event)")
        // The intent carries a snapshot of callInfo at the time of the call, so every event
        // reports the state as it was just then.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(SipCallSource.CALL_BROADCAST_FILTER_ACTION)
                .putExtra(SipCallSource.CALL_BROADCAST_EVENT_KEY, event)
                .putExtra(SipCallSource.CALL_BROADCAST_CALL_INFO, callInfo)
        )
    }

    private fun startRinging() {
        // A second EARLY state does not start a second ringtone.
        if (ringtone != null) return
        // If the ringtone cannot be found or its lookup throws, the call goes on without a
        // ringtone.
        val uri = runCatching {
            ringtoneInteractor.getRingtone(this, SettingsScope.General, SettingName.CALL_SOUND, RingtoneManager.TYPE_RINGTONE, callInfo.callee)
        }.getOrNull() ?: return
        ringtone = RingtoneManager.getRingtone(this, uri)?.also { it.play() }
    }

    private fun stopRinging() {
        ringtone?.stop()
        ringtone = null
    }

    /** Foreground while a call is handled; an unanswered incoming call opens its screen at once. */
    private fun showNotification() {
        // A call is shown as ringing only while it is incoming and unconfirmed.
        val ringing = callInfo.isIncoming && callInfo.confirmedTimestamp == 0L
        // If the call screen intent cannot be built, screen is null and the notification has no
        // tap or full-screen action.
        val screen = runCatching {
            PendingIntent.getActivity(
                this, 0, callIntentBuilder.buildIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }.getOrNull()
        val notification = buildNotification(
            this,
            NotificationChannelHelper.getPlaybackChannelId(notificationManager()),
            if (ringing) R.string.calllib_incoming_call else R.string.calllib_ongoing_call,
            screen.takeIf { ringing },
            screen,
            callInfo.takeIf { it.callee != null }
                ?.let { it.copy(callee = it.callee?.let { number -> runCatching { phoneNumberDecorator(number) }.getOrDefault(number) }) },
        )
        // Called on every start command and state change with the same id, so the one notification
        // is updated in place.
        startForeground(SipServiceContract.SERVICE_NOTIFICATION_ID, notification)
    }

    private fun notificationManager() = ContextCompat.getSystemService(this, NotificationManager::class.java)

    /**
     * Below Android 12 BLUETOOTH_CONNECT does not exist, so it counts as granted.
     */
    private fun hasBluetoothPermission() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    companion object {
        private const val POLL_ALIVE_SECONDS = 5L

        /**
         * Static and volatile so that isInActivePhase can be read from any thread and without an
         * instance.
         */
        @Volatile
        private var activePhase = false

        /** True from the service's start until it is destroyed. */
        @JvmStatic
        fun isInActivePhase(): Boolean = activePhase
    }
}
