// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class LogEntry {
    public int level;
    public String msg = "";
    public long threadId;
    public String threadName = "";
}
