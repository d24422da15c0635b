// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public enum pjsua_destroy_flag {
    PJSUA_DESTROY_NONE, PJSUA_DESTROY_NO_NETWORK;

    public int swigValue() { return ordinal(); }
}
