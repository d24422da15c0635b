/*
 * Keeps the current SipCallState and exposes it read-only through SipCallStateMonitor, replacing
 * the whole state object on each change.
 */
package ru.mivitra.calllib.api.callstate

import ru.mivitra.shared.disposablevalue.OneTimeDisposableValue

class SipCallStateHolder : SipCallStateMonitor {

    private var state: SipCallState = SipCallState()

    override val currentState: SipCallState
        get() = state

    /**
     * The state is replaced with a copy holding a fresh PAYMENT_REQUIRED value, so any earlier
     * finish result is overwritten.
     */
    fun onPaymentRequired() {
        state = state.copy(
            finishedWithResult = OneTimeDisposableValue(
                SipCallState.FinishResult.PAYMENT_REQUIRED
            )
        )
    }
}
