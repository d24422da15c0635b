// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class AccountConfig {
    private String idUri = "";
    public AccountMediaConfig mediaConfig = new AccountMediaConfig();
    public AccountVideoConfig videoConfig = new AccountVideoConfig();
    public AccountRegConfig regConfig = new AccountRegConfig();
    public AccountSipConfig sipConfig = new AccountSipConfig();
    public AccountNatConfig natConfig = new AccountNatConfig();

    public String getIdUri() { return idUri; }

    public void setIdUri(String idUri) { this.idUri = idUri; }
}
