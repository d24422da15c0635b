// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class MediaConfig {
    public boolean hasIoqueue = true;
    public long clockRate = 16000;
    public long quality = 8;
    public long ecOptions;
    public long ecTailLen = 200;
    public long threadCnt = 1;
}
