package ru.mivitra.calllib.sip

import org.pjsip.pjsua2.Account
import org.pjsip.pjsua2.Call
import org.pjsip.pjsua2.OnCallMediaStateParam
import org.pjsip.pjsua2.OnCallStateParam
import org.pjsip.pjsua2.pjsua2Constants

import ru.mivitra.calllib.sip.callcontrol.AudioCallProcessor
import ru.mivitra.calllib.sip.callcontrol.CallEvents
import ru.mivitra.calllib.sip.callcontrol.VideoCallProcessor
import ru.mivitra.calllib.sip.mediastreams.CallAudioStream
import ru.mivitra.calllib.sip.mediastreams.CallMediaStream
import ru.mivitra.calllib.sip.mediastreams.CallVideoStream
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.calllib.sip.models.CallInviteState
import ru.mivitra.calllib.sip.models.CallStatus
import ru.mivitra.calllib.sip.models.SipReason
import ru.mivitra.calllib.sip.utils.containsMsgWithReason
import ru.mivitra.calllib.sip.utils.msgWithReason
import ru.mivitra.calllib.utils.lastStatusCodeSafe

/**
 * One SIP call of the account: passes its state changes to [callEvents] and hands its active media
 * streams to the audio and video processors. An incoming call is one created with a valid index.
 */
class PjCall(
    acc: Account,
    callIdx: Int,
    val videoCallProcessor: VideoCallProcessor,
    val audioCallProcessor: AudioCallProcessor,
    private val callEvents: CallEvents,
) : Call(acc, callIdx) {

    private val incoming = callIdx != pjsua2Constants.INVALID_ID
    private var videoCall = false

    /** An incoming call is known by its INVITE's Call-ID; a dialled one gets its id in makeCall. */
    var callId: CallId = if (incoming) CallId(info.callIdString) else CallId.generate()

    /** A call's state change: its invite state, last status and the reason the far end gave. */
    data class State(
        val callId: CallId?,
        val state: CallInviteState,
        val status: CallStatus,
        val reason: SipReason?,
        val isIncoming: Boolean,
        val isVideo: Boolean,
    )

    fun isIncoming(): Boolean = incoming

    fun isVideoCall(): Boolean = videoCall

    fun setVideoCall(isVideo: Boolean) {
        videoCall = isVideo
    }

    override fun onCallState(prm: OnCallStateParam) {
        val info = info
        val reason = prm.e?.takeIf { it.containsMsgWithReason }?.let { SipReason.parseMsg(it.msgWithReason) }
        callEvents.onCallState(
            State(
                callId = callId,
                state = CallInviteState.fromPjsip(info.state),
                status = CallStatus.fromPjsip(info.lastStatusCodeSafe),
                reason = reason,
                isIncoming = incoming,
                isVideo = videoCall,
            )
        )
    }

    override fun onCallMediaState(prm: OnCallMediaStateParam) {
        val media = info.media
        for (i in 0 until media.size().toInt()) {
            when (val stream = CallMediaStream.using(media.get(i), getMedia(i.toLong()), this)) {
                is CallAudioStream -> if (stream.isActive()) audioCallProcessor.setAudioStream(stream)
                is CallVideoStream -> if (stream.isActive()) videoCallProcessor.setVideoStream(stream)
                else -> Unit
            }
        }
    }
}
