// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

/** The SIP status codes that the app reads or sends. */
public enum pjsip_status_code {
    PJSIP_SC_NULL(0), PJSIP_SC_RINGING(180), PJSIP_SC_OK(200), PJSIP_SC_ACCEPTED(202),
    PJSIP_SC_REQUEST_TERMINATED(487), PJSIP_SC_BAD_EVENT(489), PJSIP_SC_BUSY_HERE(486),
    PJSIP_SC_SERVER_TIMEOUT(504), PJSIP_SC_DECLINE(603), PJSIP_SC_PAYMENT_REQUIRED(402);

    private final int value;

    pjsip_status_code(int value) { this.value = value; }

    public int swigValue() { return value; }
}
