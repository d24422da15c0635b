// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class CodecFmtp {
    public String name = "";
    private String val = "";

    public CodecFmtp(String name, String val) { this.name = name; this.val = val; }

    public String getVal() { return val; }

    public void setVal(String val) { this.val = val; }
}
