// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class MediaFormatVideo {
    public long width = 352;
    public long height = 288;
}
