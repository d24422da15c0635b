// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
// The voice server here takes each message: it answers 200 OK, and as a message to a buddy is the
// callee's notice that it is ready for the call named by the uri's call_id, it then sends that
// call's INVITE to the account (none when the uri names no call).
package org.pjsip.pjsua2;

public class Buddy {
    private Account account;
    private String uri;

    public void create(Account account, BuddyConfig config) throws Exception {
        if (!account.isValid()) throw new Exception("Account not created");
        this.account = account;
        this.uri = config.uri;
    }

    public void sendInstantMessage(SendInstantMessageParam prm) throws Exception {
        if (account == null) throw new Exception("Buddy not created");
        Account acc = account;
        String to = uri;
        Endpoint.post(() -> {
            OnInstantMessageStatusParam status = new OnInstantMessageStatusParam();
            status.code = pjsip_status_code.PJSIP_SC_OK;
            status.toUri = to;
            acc.onInstantMessageStatus(status);
            if (!to.matches(".*;call_id=[^;>]+.*")) return;
            String callId = to.replaceAll(".*;call_id=([^;>]+).*", "$1");
            OnIncomingCallParam invite = new OnIncomingCallParam();
            invite.callId = Call.arrive(to, callId);
            invite.rdata.wholeMsg = "INVITE " + to + " SIP/2.0\r\nCall-ID: " + callId + "\r\n\r\n";
            acc.onIncomingCall(invite);
        });
    }

    public void delete() { account = null; }
}
