/*
 * Describes control of a single call: read-only facts about its direction, media, identity and
 * status, plus operations to place an outgoing call, answer an incoming one and hang up.
 */
package ru.mivitra.calllib.sip.callcontrol

import ru.mivitra.calllib.sip.models.CallAnswerState
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.calllib.sip.models.CallInviteState
import ru.mivitra.calllib.sip.models.CallStatus

interface CallProcessor {

    val isIncoming: Boolean

    val isVideoCall: Boolean

    val callId: CallId

    val isActive: Boolean

    val lastCallStatus: CallStatus

    val inviteState: CallInviteState

    fun makeCall(
        number:String,
        callId: CallId,
        voice:String,
        isGsm:Boolean,
        isVideo:Boolean
    )

    fun answer(callAnswerState: CallAnswerState)

    fun hangup()

}
