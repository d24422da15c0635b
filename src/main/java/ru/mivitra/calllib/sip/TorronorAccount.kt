/*
 * Adapts pjsua2 account callbacks into two listeners, both no-ops by default. A message status is
 * reported only when a CallId can be parsed from its destination URI. An incoming INVITE is always
 * reported, together with the SIP call index.
 */
package ru.mivitra.calllib.sip

import org.pjsip.pjsua2.Account
import org.pjsip.pjsua2.OnIncomingCallParam
import org.pjsip.pjsua2.OnInstantMessageStatusParam
import org.pjsip.pjsua2.pjsip_status_code
import org.pjsip.pjsua2.pjsua2Constants
import ru.mivitra.calllib.sip.models.CallId
import timber.log.Timber

class TorronorAccount(
    private val incomingCallListener: (callId: CallId?, sipCallId: Int) -> Unit = { _, _ -> },
    private val notifyResponseListener: (code: pjsip_status_code, callId: CallId) -> Unit = { _, _ -> },
) :
    Account() {

    override fun onInstantMessageStatus(prm: OnInstantMessageStatusParam?) {
        super.onInstantMessageStatus(prm)
        Timber.tag("SIP_CALL.Account").d("onInstantMessageStatus(): ${prm?.code.toString()}")

        CallId.fromUri(prm?.toUri)?.run {
            // A missing parameter or status code is reported as PJSIP_SC_NULL rather than null.
            val code = prm?.code ?: pjsip_status_code.PJSIP_SC_NULL
            Timber.tag("SIP_CALL.Account")
                .d("onInstantMessageStatus(): callId=\"$this\"; code=$code")
            // Here this is the CallId parsed from the URI.
            notifyResponseListener(code, this)
        } ?: Timber.tag("SIP_CALL.Account")
            .w("onInstantMessageStatus(): No call id presented in the uri: ${prm?.toUri ?: null}")
    }

    override fun onIncomingCall(prm: OnIncomingCallParam?) {
        // The CallId is read from the raw INVITE text, not from the pjsua2 call index.
        CallId.fromInvite(prm?.rdata?.wholeMsg)
            .let {
                // Without a recognised call id the SIP call index is reported as invalid
                (it?.let { prm?.callId } ?: pjsua2Constants.INVALID_ID) to it
            }.let { (sipCallId: Int, callId: CallId?) ->
                Timber.tag("SIP_CALL.Account")
                    .d("onIncomingCall(): callId=\"$callId\"; sipCallIndex=$sipCallId")
                // The listener is called even when no CallId was found, with null and INVALID_ID.
                // Accepting or rejecting the call is left to the listener.
                incomingCallListener(callId, sipCallId)
            }
    }
}
