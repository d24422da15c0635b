// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public enum pj_log_decoration {
    PJ_LOG_HAS_THREAD_ID(1024);

    private final int value;

    pj_log_decoration(int value) { this.value = value; }

    public int swigValue() { return value; }
}
