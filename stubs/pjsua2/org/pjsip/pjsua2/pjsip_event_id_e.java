// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public enum pjsip_event_id_e {
    PJSIP_EVENT_UNKNOWN, PJSIP_EVENT_TSX_STATE, PJSIP_EVENT_RX_MSG, PJSIP_EVENT_USER;

    public int swigValue() { return ordinal(); }
}
