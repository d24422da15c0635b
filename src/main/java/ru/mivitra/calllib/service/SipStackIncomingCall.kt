/*
 * Lets the service act as a plain one-argument function by forwarding each possibly null call
 * processor to onIncomingCall.
 */
package ru.mivitra.calllib.service

import ru.mivitra.calllib.sip.callcontrol.TorronorCallProcessor

internal class SipStackIncomingCall(private val receiver: SipCallService) : (TorronorCallProcessor?) -> Unit {

    override fun invoke(processor: TorronorCallProcessor?) = receiver.onIncomingCall(processor)
}
