// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class OnInstantMessageStatusParam {
    public pjsip_status_code code = pjsip_status_code.PJSIP_SC_NULL;
    public String toUri = "";
}
