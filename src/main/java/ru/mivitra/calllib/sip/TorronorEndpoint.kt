/*
 * Wraps a pjsua2 Endpoint for calls with one SIP account: start brings up the library if it is not
 * running, opens a TLS transport, tunes the H264 codec and cameras, then creates the account, and
 * stop tears all of it down. sendNotify sends a one-off instant message per call id and records
 * its send time in waitingNotifyResponseList. A Handler loop polls that map every 500 ms and
 * expires entries older than 5000 ms. A 200/202 reply starts a 5-second RxJava wait for an INVITE.
 * A timeout or any other reply reaches onIncomingCall with INVALID_ID. Shared state is guarded by
 * synchronizing on the instance.
 */
package ru.mivitra.calllib.sip

import android.os.Handler
import android.util.DisplayMetrics

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.Buddy
import org.pjsip.pjsua2.BuddyConfig
import org.pjsip.pjsua2.Endpoint
import org.pjsip.pjsua2.EpConfig
import org.pjsip.pjsua2.SendInstantMessageParam
import org.pjsip.pjsua2.TransportConfig
import org.pjsip.pjsua2.VidCodecParam
import org.pjsip.pjsua2.VidDevManager
import org.pjsip.pjsua2.pj_log_decoration
import org.pjsip.pjsua2.pj_qos_type
import org.pjsip.pjsua2.pjmedia_srtp_use
import org.pjsip.pjsua2.pjsip_status_code
import org.pjsip.pjsua2.pjsip_transport_type_e
import org.pjsip.pjsua2.pjsua2Constants
import org.pjsip.pjsua2.pjsua_destroy_flag
import org.pjsip.pjsua2.pjsua_ipv6_use
import org.pjsip.pjsua2.pjsua_state

import ru.mivitra.calllib.sip.callcontrol.DefaultAudioCallProcessor
import ru.mivitra.calllib.sip.callcontrol.DefaultCallEvents
import ru.mivitra.calllib.sip.callcontrol.DefaultVideoCallProcessor
import ru.mivitra.calllib.sip.callcontrol.TorronorCallProcessor
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.calllib.sip.models.SipCallUri

import timber.log.Timber

/**
 * incomingCallListener receives a call processor for a real incoming call, or null once nothing is
 * pending; handler runs the notify-expiry loop.
 */
internal class TorronorEndpoint(
    private val appUserAgentString: String,
    private val incomingCallListener: (TorronorCallProcessor?) -> Unit,
    private val callStateListener: (PjCall.State) -> Unit,
    private val videoWindowListener: (windowKey: Int, vidWindId: Int) -> Unit,
    private val handler: Handler,
) {
    companion object {
        private const val LOG_TAG = "SIP_CALL.Endpoint"

        /**
         * Fed into getCfg as the media quality setting, which pjmedia takes in the range 1 to 10.
         */
        private const val SIP_QUALITY: Long = 7

        private const val SIP_CLOCK_RATE: Long = 16000
        private const val SIP_THREAD_COUNT: Long = 1
        /**
         * Echo canceller tail length in milliseconds, applied in getCfg.
         */
        private const val SIP_EC_TAIL_LENGTH: Long = 200


        /**
         * Set by configureCams and shared through the companion object; an id keeps its earlier
         * value if its lookup throws.
         */
        var frontCameraID: Int? = null
        var backCameraID: Int? = null
    }

    private val base = Endpoint()

    /**
     * Non-null only after a successful start; stop deletes it and sets it back to null.
     */
    private var account: TorronorAccount? = null

    /**
     * Stores time of sending notify for each call would be handled
     */
    internal var waitingNotifyResponseList = HashMap<String, Long>()
    /**
     * Non-null while the expiry loop is scheduled; the runnable reposts itself through this field,
     * so nulling it in stop ends the chain.
     */
    private var lastWaitNotifyRunnable: Runnable? = null

    // This listener to monitor INVITE arriving when NOTIFY 200 are received
    private val inviteTimeoutListener: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Holds the INVITE-wait subscriptions so stop can cancel them before the library is destroyed.
     */
    private val disposables = CompositeDisposable()

    @Synchronized
    fun start(telNum: String, voice: String, displayMetrics: DisplayMetrics): Boolean {
        Timber.tag(LOG_TAG).i("Starting endpoint...")
        Timber.tag(LOG_TAG).i("telNum=$telNum, voice=$voice")
        try {
            // Library creation is skipped when it is already running, but a transport and an
            // account are still created on every call.
            if (base.libGetState() != pjsua_state.PJSUA_STATE_RUNNING) {
                Timber.tag(LOG_TAG).i("Trying to create pj")
                base.libCreate()

                Timber.tag(LOG_TAG).i("Trying to initialize pj")
                base.libInit(getCfg())

                Timber.tag(LOG_TAG).i("Trying to start pj")
                base.libStart()
            }

            Timber.tag(LOG_TAG).i("Trying to create sip-transport")
            // A voice server written with an opening bracket, as IPv6 literals are in SIP URIs,
            // selects TLS6 and IPv6 media.
            val isIp6 = voice.startsWith('[')
            Timber.tag(LOG_TAG).i("isIpv6=$isIp6, voice=$voice")
            val transport = createSipTransport(isIp6 = isIp6)

            Timber.tag(LOG_TAG).i("Setting up codecs")
            base.setVideoCodecParam("H264/97", getCodecCfg(displayMetrics = displayMetrics)) //Постановка параметров кодека

            Timber.tag(LOG_TAG).i("Setting up camera parameters")
            configureCams()

            // createAcc returns null on failure, so the !! throws, the catch below runs stop, and
            // start returns false.
            account = createAcc(login = telNum, voiceServer = voice, transportId = transport, isIp6 = isIp6)!!

            return true

        } catch (e: Throwable) {
            Timber.tag(LOG_TAG).e(e, "Exception while starting the sip stack")
            stop()
        }

        return false
    }

    @Synchronized
    fun stop() {
        Timber.tag(LOG_TAG).i("Stopping endpoint...")

        try {
            // Cancels the expiry loop first, so it cannot fire against a destroyed library.
            lastWaitNotifyRunnable?.let { handler.removeCallbacks(it); lastWaitNotifyRunnable = null }
            disposables.clear()

            account?.delete()
            account = null

            // With PJSUA_DESTROY_NO_NETWORK, pjsua skips network work such as unregistration
            // during shutdown.
            val flags: Int = pjsua_destroy_flag.PJSUA_DESTROY_NO_NETWORK.swigValue()
            base.libDestroy(flags)
            base.delete()
        } catch (e: Throwable) {
            Timber.tag(LOG_TAG).e(e, "Exception while stopping sip")
        }
    }

    //Send notify
    @Synchronized
    fun sendNotify(callee: String, callId: CallId, voice: String) {
        Timber.tag(LOG_TAG).d("Sending notify to $callee for call with id $callId on voice $voice")
        // Stays false on every failure path, including a missing account, so the caller always
        // gets a BAD_EVENT response for that call id.
        var sendSucceeded = false

        account?.let { acc ->
            try {
                val phoneServer = SipCallUri.using(
                    number = callee,
                    callId = callId,
                    voice = voice,
                    isGsm = false
                )
                    ?: throw IllegalArgumentException("Buddy uri cannot be created using \"$callee\", \"$callId\", \"$voice\"")


                Timber.tag(LOG_TAG).d("Buddy uri to send notify to: $phoneServer")

                val conf = BuddyConfig()
                conf.uri = phoneServer.value
                // With no subscription, the buddy exists only to carry this single message.
                conf.subscribe = false

                val buddy = Buddy()
                try {
                    buddy.create(acc, conf)

                    buddy.sendInstantMessage(SendInstantMessageParam())
                } finally {
                    // The buddy is deleted even when sending throws; the exception still reaches
                    // the outer catch.
                    buddy.delete()
                }

                // Keyed by call id, so resending for the same id only refreshes its timestamp.
                waitingNotifyResponseList[callId.value] = System.currentTimeMillis()
                // At most one expiry loop exists; later sends reuse it.
                if (lastWaitNotifyRunnable == null) {
                    val runnable = Runnable {
                        synchronized(this@TorronorEndpoint) {
                            val iterator = waitingNotifyResponseList.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                // For example, an entry stamped at 1000 ms survives the checks up
                                // to 6000 ms and is expired on the first poll after 6000 ms, so a
                                // timeout can arrive up to about 500 ms late.
                                if (System.currentTimeMillis() - entry.value > 5000) {
                                    iterator.remove()
                                    // The entry is removed through the iterator first; the nested
                                    // onIncomingCall then finds the key absent, so the map is not
                                    // changed during iteration.
                                    onNotifyResponse(pjsip_status_code.PJSIP_SC_SERVER_TIMEOUT, CallId(entry.key))
                                }
                            }

                            lastWaitNotifyRunnable?.let { handler.postDelayed(it, 500) }
                        }
                    }
                    lastWaitNotifyRunnable = runnable
                    handler.postDelayed(runnable, 500)
                }
                sendSucceeded = true

            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e(e, "Couldn't send notify")
            }
        }

        // A null account skips the let block, so this only logs; the BAD_EVENT report below still
        // fires.
        if (account == null) {
            Timber.tag(LOG_TAG).e("Couldn't send notify (has no acc)")
        }

        if (!sendSucceeded) {
            onNotifyResponse(pjsip_status_code.PJSIP_SC_BAD_EVENT, callId)
        }
    }

    fun vidDevManager(): VidDevManager = base.vidDevManager()

    @Synchronized
    internal fun onCallState(pjState: PjCall.State) {
        Timber.tag(LOG_TAG).i("Endpoint.onCallState() state=${pjState.state}, call_id=${pjState.callId?.value}")


        // Any state change for a call id ends the wait for its notify reply.
        pjState.callId?.value?.let { callIdStr ->
            waitingNotifyResponseList.remove(callIdStr)
        }

        callStateListener(pjState)
    }

    @Synchronized
    fun createCall(sipCallIdx: Int = pjsua2Constants.INVALID_ID): TorronorCallProcessor? {
        if (account == null) {
            return null
        }

        val audMgr = base.audDevManager()
        val audCallProcessor = DefaultAudioCallProcessor(audioDevManager = audMgr)
        val vidCallProcessor = DefaultVideoCallProcessor(videoWindowListener = videoWindowListener)
        val callEvents = DefaultCallEvents(callStateListener = this::onCallState)

        return account?.let { account ->
            val call = PjCall(acc = account, callIdx = sipCallIdx, vidCallProcessor, audCallProcessor, callEvents)
            TorronorCallProcessor(pjCall = call)
        }
    }

    fun waitingNotifyResponse(): Boolean {
        return waitingNotifyResponseList.isNotEmpty()
    }

    /**
     * Measures from the newest pending send. For example, sends stamped 1000 and 3000 give 1000 at
     * time 4000. An empty map gives Long.MAX_VALUE.
     */
    fun lastNotifySentMillisAgo(): Long {
        var newestNotifyTime = 0L

        for (entry in waitingNotifyResponseList) {
            if (entry.value > newestNotifyTime) {
                newestNotifyTime = entry.value
            }
        }

        return if (newestNotifyTime > 0) {
            System.currentTimeMillis() - newestNotifyTime
        } else {
            Long.MAX_VALUE
        }
    }

    private fun createAcc(login: String, voiceServer: String, transportId: Int, isIp6: Boolean): TorronorAccount? {
        Timber.tag(LOG_TAG).d("Creating account $login $voiceServer with [$account] account")

        var acc: TorronorAccount? = null
        try {
            // Incoming calls and notify replies reported by the account come back into this
            // endpoint's synchronized handlers.
            acc = TorronorAccount(incomingCallListener = this::onIncomingCall, notifyResponseListener = this::onNotifyResponse)
            val cfg = AccountConfig()
            cfg.mediaConfig.transportConfig.qosType = pj_qos_type.PJ_QOS_TYPE_VOICE

            // The identity URI is built from the login and voice server with no call id; a null
            // result aborts account creation.
            cfg.idUri = SipCallUri.using(login, null, voiceServer, false)?.value
                ?: throw IllegalArgumentException("Unable create account with given arguments: \"$login\", \"$voiceServer\"")

            Timber.tag(LOG_TAG).w("Endpoint idUri: ${cfg.idUri}")

            // Настройка автоматической обработки видео
            cfg.videoConfig.autoShowIncoming = true
            // Incoming video is shown automatically, but outgoing video is not sent until started
            // explicitly.
            cfg.videoConfig.autoTransmitOutgoing = false
            cfg.videoConfig.defaultRenderDevice = 0
            cfg.mediaConfig.srtpUse = pjmedia_srtp_use.PJMEDIA_SRTP_MANDATORY
            cfg.mediaConfig.ipv6Use = if (isIp6.not())
                pjsua_ipv6_use.PJSUA_IPV6_DISABLED
            else
                pjsua_ipv6_use.PJSUA_IPV6_ENABLED

            // No REGISTER is sent when the account is created.
            cfg.regConfig.registerOnAdd = false
            cfg.sipConfig.transportId = transportId
            cfg.natConfig.setContactUseSrcPort(1)
            // The second argument makes this the library's default account.
            acc.create(cfg, true)

        } catch (e: Throwable) {
            Timber.tag(LOG_TAG).e(e, "Creation of account failed")
            // Deletes a partly built account, so a failed configuration leaves no native object
            // behind.
            acc?.delete()
            acc = null
        }

        return acc
    }

    @Synchronized
    internal fun onIncomingCall(callId: CallId?, sipCallIndex: Int) {
        Timber.tag(LOG_TAG).d("onIncomingCall with '$callId / $sipCallIndex'")

        // Completes every pending INVITE wait, whichever call the INVITE belongs to, because the
        // subject is shared.
        inviteTimeoutListener.onNext(true)

        callId?.value?.let {
            waitingNotifyResponseList.remove(it)
        }

        var call: TorronorCallProcessor? = null

        // INVALID_ID marks a notify failure or timeout rather than a real call, so no call object
        // is created.
        if (sipCallIndex != pjsua2Constants.INVALID_ID) {
            try {
                call = createCall(sipCallIndex)

            } catch (e: Throwable) {
                Timber.tag(LOG_TAG).e(e, "Create temp call object failed")
            }
        }

        call?.let {
            // Result of the identity check is not enforced
            if (it.isIncoming) it.callId == callId
            Timber.tag(LOG_TAG).i("onIncomingCall asserted")
            incomingCallListener(it)
        }

        if (call == null) {
            Timber.tag(LOG_TAG).i("onIncomingCall ignored")

            // The listener gets null only when no other notify is still pending, so one failed
            // call does not end others still in progress.
            if (waitingNotifyResponseList.isEmpty()) {
                Timber.tag(LOG_TAG).i("onIncomingCall last call ignored, go stop service")

                incomingCallListener(null)
            }
        }
    }

    @Synchronized
    internal fun onNotifyResponse(code: pjsip_status_code, callId: CallId) {
        Timber.tag(LOG_TAG).d("onNotifyResponse with code $code for call with id $callId")

        when (code) {
            // A 200 or 202 stops the send-time expiry for this call and switches to waiting for
            // the INVITE; every other code is treated as a failed call.
            pjsip_status_code.PJSIP_SC_OK,
            pjsip_status_code.PJSIP_SC_ACCEPTED -> {
                Timber.tag(LOG_TAG).d("wait INVITE for $code")
                waitingNotifyResponseList.remove(callId.value)

                startInviteTimeoutMonitoring(callId)
            }

            else -> onIncomingCall(callId, pjsua2Constants.INVALID_ID)
        }
    }

    private fun startInviteTimeoutMonitoring(callId: CallId) {
        // take(1) plus ignoreElements completes on the first INVITE signal. The timeout errors
        // after 5 seconds without one and is delivered on RxJava's computation scheduler. The
        // handler then takes the endpoint lock inside onIncomingCall.
        inviteTimeoutListener.take(1).ignoreElements()
            .timeout(5, TimeUnit.SECONDS)
            .subscribeBy(
                onComplete = { Timber.tag(LOG_TAG).d("got INVITE") },
                onError = {
                    Timber.tag(LOG_TAG).d("invite wait timeout, finishing")
                    onIncomingCall(callId, pjsua2Constants.INVALID_ID)
                }
            )
            .addTo(disposables)
    }

    private fun getCfg(): EpConfig {
        Timber.tag(LOG_TAG).d("Creating endpoint config")
        val config = EpConfig()

        //UA config
        val uaConfig = config.uaConfig
        uaConfig.userAgent = appUserAgentString

        // LogConfig
        val logCfg = config.logConfig
        // Both console and writer log levels are set to 5, and output is routed to Timber through
        // the writer.
        logCfg.consoleLevel = 5
        logCfg.level = 5
        logCfg.writer = PjSipLogToTimberWriterDelegate.provide()
        // Adds the thread id to each log line while keeping the existing decoration bits.
        logCfg.decor = logCfg.decor.or(pj_log_decoration.PJ_LOG_HAS_THREAD_ID.swigValue())

        // Media config
        val mediaCfg = config.medConfig

        mediaCfg.hasIoqueue = true

        // Clock rate.
        mediaCfg.clockRate = SIP_CLOCK_RATE

        mediaCfg.quality = SIP_QUALITY

        // Echo canceller options and tail length
        mediaCfg.ecOptions = 1

        // Echo tail of SIP_EC_TAIL_LENGTH, 200 ms.
        mediaCfg.ecTailLen = SIP_EC_TAIL_LENGTH

        // Media thread count
        mediaCfg.threadCnt = SIP_THREAD_COUNT

        return config
    }

    private fun getCodecCfg(displayMetrics: DisplayMetrics): VidCodecParam {

        val codecParam = base.getVideoCodecParam("H264/97")
        val fmtp = codecParam.decFmtp
        val encFmt = codecParam.encFmt

        // The encoder size is fixed at 480 by 640 in portrait; displayMetrics is only logged.
        encFmt.width = 480
        encFmt.height = 640

        Timber.tag("SIP/RATIO").d("getCodecCfg displayMetrics ${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}")

        codecParam.encFmt = encFmt
        for (i in 0 until fmtp.size()) {
            // Only the first profile-level-id parameter of the decoder fmtp is rewritten; if none
            // exists, the fmtp stays unchanged.
            if (fmtp[i.toInt()].name == "profile-level-id") {
                fmtp[i.toInt()].setVal("42e016")
                break
            }
        }

        codecParam.decFmtp = fmtp

        return codecParam
    }

    private fun createSipTransport(isIp6: Boolean): Int {
        val cfg = TransportConfig()

        cfg.port = 5060
        // The server certificate is checked, but no client certificate is required.
        cfg.tlsConfig.verifyServer = true
        cfg.tlsConfig.verifyClient = false


        // Returns the transport id that createAcc puts into the account's SIP config.
        return base.transportCreate(
            if(isIp6) pjsip_transport_type_e.PJSIP_TRANSPORT_TLS6
            else pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, cfg
        )
    }

    private fun configureCams() {
        // configuration camera
        val dm: VidDevManager = vidDevManager()
        try {
            // If the front camera lookup throws, the back camera is not looked up, and both ids
            // keep their earlier values.
            frontCameraID = dm.lookupDev("Android", "Front camera").toInt()
            backCameraID = dm.lookupDev("Android", "Back camera").toInt()
        } catch (e: Throwable) {
            Timber.tag(LOG_TAG).e(e, "lookupDev() failed")
        }
    }
}
