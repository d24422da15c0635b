/*
 * Sealed set of call screen view states, each pairing the current CallInfo with a CallState. Idle,
 * Alive and AnswerAsap fix their own state, while Ongoing, RequestBtPermission, ChooseSpeaker and
 * Error take it from the caller.
 */
package ru.mivitra.incall.presentation

import ru.mivitra.calllib.call.CallInfo
import ru.mivitra.incall.common.mvi.MviViewState

sealed class CallScreenViewState(val callInfo: CallInfo, val callState: CallState) : MviViewState {
    enum class CallState {
        IDLE,
        ALIVE,
        RINGING,
        CALLING,
        TALKING,
        DISCONNECTED,
        CONNECTING
    }

    class Idle(callInfo: CallInfo) : CallScreenViewState(callInfo, CallState.IDLE)

    class Alive(callInfo: CallInfo) : CallScreenViewState(callInfo, CallState.ALIVE)

    class Ongoing(
        callInfo: CallInfo,
        state: CallState,
        val shouldResizeVideo: Boolean = false
    ) : CallScreenViewState(callInfo, state)

    /**
     * AnswerAsap reports CallState.IDLE, so code that reads only callState cannot tell it apart
     * from Idle and must check the subclass.
     */
    class AnswerAsap(callInfo: CallInfo) : CallScreenViewState(callInfo, CallState.IDLE)

    class RequestBtPermission(callInfo: CallInfo, state: CallState) : CallScreenViewState(callInfo, state)

    class ChooseSpeaker(callInfo: CallInfo, state: CallState) : CallScreenViewState(callInfo, state)

    class Error(
        callInfo: CallInfo,
        state: CallState
    ) : CallScreenViewState(callInfo, state)
}
