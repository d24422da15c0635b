// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class AccountMediaConfig {
    public TransportConfig transportConfig = new TransportConfig();
    public pjmedia_srtp_use srtpUse = pjmedia_srtp_use.PJMEDIA_SRTP_DISABLED;
    public pjsua_ipv6_use ipv6Use = pjsua_ipv6_use.PJSUA_IPV6_DISABLED;
}
