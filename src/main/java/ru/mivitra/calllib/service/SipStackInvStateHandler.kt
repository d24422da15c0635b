/*
 * Lets the service act as a plain function by forwarding each invite state to processInvState.
 */
package ru.mivitra.calllib.service

import ru.mivitra.calllib.sip.PjCall

internal class SipStackInvStateHandler(private val receiver: SipCallService) : (PjCall.State) -> Unit {

    override fun invoke(state: PjCall.State) = receiver.processInvState(state)
}
