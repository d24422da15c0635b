// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class TsxStateEvent {
    public TsxStateEventSrc src = new TsxStateEventSrc();
    public pjsip_event_id_e type = pjsip_event_id_e.PJSIP_EVENT_UNKNOWN;
}
