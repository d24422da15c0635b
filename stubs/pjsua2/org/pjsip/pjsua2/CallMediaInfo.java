// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class CallMediaInfo {
    public long index;
    public pjmedia_type type = pjmedia_type.PJMEDIA_TYPE_NONE;
    public pjsua_call_media_status status = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
    public int videoIncomingWindowId = pjsua2Constants.INVALID_ID;
    public int videoCapDev = pjsua2Constants.INVALID_ID;
}
