// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class LogConfig {
    public long consoleLevel = 4;
    public long level = 5;
    public int decor;
    public LogWriter writer;
}
