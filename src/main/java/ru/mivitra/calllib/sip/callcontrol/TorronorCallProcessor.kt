/*
 * Adapts a PjCall to CallProcessor. Its properties read the call and its info on each access, and
 * turn pjsip status codes and invite states into the library's own models. makeCall first tags the
 * call with its id and video flag, then builds a SIP URI and dials it. answer maps the requested
 * answer state to a SIP status code and sends it. Both ask for one audio stream, and for one video
 * stream only when the call is marked as video.
 */
package ru.mivitra.calllib.sip.callcontrol

import org.pjsip.pjsua2.CallOpParam
import org.pjsip.pjsua2.pjsip_status_code

import ru.mivitra.calllib.sip.PjCall
import ru.mivitra.calllib.sip.models.CallAnswerState
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.calllib.sip.models.CallInviteState
import ru.mivitra.calllib.sip.models.CallStatus
import ru.mivitra.calllib.sip.models.SipCallUri
import ru.mivitra.calllib.utils.lastStatusCodeSafe

import timber.log.Timber

class TorronorCallProcessor(
    val pjCall: PjCall,
) : CallProcessor {

    companion object{
        private const val TAG_CALL = "SIP_CALL.TorronorCall"
    }

    override val isIncoming: Boolean
        get() = pjCall.isIncoming()

    override val isVideoCall: Boolean
        get() = pjCall.isVideoCall()

    override val callId: CallId
        get() = pjCall.callId

    override val isActive: Boolean
        get() = pjCall.isActive

    override val lastCallStatus: CallStatus
        get() = CallStatus.Companion.fromPjsip(pjCall.info.lastStatusCodeSafe)

    override val inviteState: CallInviteState
        get() = CallInviteState.fromPjsip(pjCall.info.state)

    override fun makeCall(
        number: String,
        callId: CallId,
        voice: String,
        isGsm:Boolean,
        isVideo: Boolean,

    ) {
        pjCall.callId = callId
        // This must run before the parameters below are built, because isVideoCall reads this flag
        // back to choose the video stream count.
        pjCall.setVideoCall(isVideo)
        // If no URI can be built from these arguments, setup stops with IllegalArgumentException
        // before anything is dialled. The call has still been given its id and video flag by then.
        val uri = SipCallUri.using(
            number,
            callId,
            voice,
            isGsm
        ) ?: throw IllegalArgumentException(
            "Unable to make uri for call using arguments: $number, $callId, $voice, $isGsm"
        )

        Timber.tag(TAG_CALL).w("makeCall() uri: $uri")

        pjCall.makeCall(
            uri.value,
            CallOpParam().apply {
                opt.audioCount = 1
                opt.videoCount = if (isVideoCall) 1 else 0

            },

            )
    }

    override fun answer(callAnswerState: CallAnswerState) {
        val prm = CallOpParam().apply {
            opt.audioCount = 1
            opt.videoCount = if (isVideoCall) 1 else 0
        }

        // The when is used as a value, so a CallAnswerState without a branch here stops
        // compilation. For example, RINGING sends the provisional 180 reply and leaves the call
        // unanswered, while OK accepts the call with 200.
        prm.statusCode = when (callAnswerState) {
            CallAnswerState.RINGING -> pjsip_status_code.PJSIP_SC_RINGING
            CallAnswerState.BUSY -> pjsip_status_code.PJSIP_SC_BUSY_HERE
            CallAnswerState.OK -> pjsip_status_code.PJSIP_SC_OK
            CallAnswerState.DECLINE -> pjsip_status_code.PJSIP_SC_DECLINE
        }

        Timber.tag(TAG_CALL).d("Answering with code ${prm.statusCode} (${callAnswerState.name})")

         pjCall.answer(prm)

    }

    override fun hangup() {
        // No status code is set here, so the hangup goes out with default CallOpParam values.
        pjCall.hangup(CallOpParam())
    }

}
