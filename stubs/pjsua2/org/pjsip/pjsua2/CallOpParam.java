// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class CallOpParam {
    public CallSetting opt = new CallSetting();
    public pjsip_status_code statusCode = pjsip_status_code.PJSIP_SC_NULL;
}
