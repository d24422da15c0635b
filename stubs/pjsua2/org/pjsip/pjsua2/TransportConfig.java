// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class TransportConfig {
    public long port;
    public TlsConfig tlsConfig = new TlsConfig();
    public pj_qos_type qosType = pj_qos_type.PJ_QOS_TYPE_BEST_EFFORT;
}
