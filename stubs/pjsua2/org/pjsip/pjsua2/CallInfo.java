// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class CallInfo {
    public int id = pjsua2Constants.INVALID_ID;
    public pjsip_inv_state state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    public pjsip_status_code lastStatusCode = pjsip_status_code.PJSIP_SC_NULL;
    public String remoteUri = "";
    public String callIdString = "";
    public CallMediaInfoVector media = new CallMediaInfoVector();

    CallInfo copy() {
        CallInfo copy = new CallInfo();
        copy.id = id;
        copy.state = state;
        copy.lastStatusCode = lastStatusCode;
        copy.remoteUri = remoteUri;
        copy.callIdString = callIdString;
        for (int i = 0; i < media.size(); i++) copy.media.add(media.get(i));
        return copy;
    }
}
