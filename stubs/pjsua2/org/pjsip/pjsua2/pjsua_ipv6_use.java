// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public enum pjsua_ipv6_use {
    PJSUA_IPV6_DISABLED, PJSUA_IPV6_ENABLED;

    public int swigValue() { return ordinal(); }
}
