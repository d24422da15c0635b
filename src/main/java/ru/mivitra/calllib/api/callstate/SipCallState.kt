/*
 * Holds how a SIP call finished, as an optional one-time value wrapping one of three results.
 */
package ru.mivitra.calllib.api.callstate

import ru.mivitra.shared.disposablevalue.OneTimeDisposableValue

data class SipCallState(
    val finishedWithResult: OneTimeDisposableValue<FinishResult>? = null,
) {
    enum class FinishResult {
        OK,
        GENERAL_ERROR,
        PAYMENT_REQUIRED
    }
}
