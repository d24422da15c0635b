// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class AccountNatConfig {
    private int contactUseSrcPort = 1;

    public void setContactUseSrcPort(int value) { contactUseSrcPort = value; }

    public int getContactUseSrcPort() { return contactUseSrcPort; }
}
