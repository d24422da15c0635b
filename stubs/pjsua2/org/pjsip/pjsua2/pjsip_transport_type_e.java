// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public enum pjsip_transport_type_e {
    PJSIP_TRANSPORT_UNSPECIFIED, PJSIP_TRANSPORT_TLS, PJSIP_TRANSPORT_TLS6;

    public int swigValue() { return ordinal(); }
}
