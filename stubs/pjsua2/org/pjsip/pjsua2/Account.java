// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class Account {
    private AccountConfig config;

    public void create(AccountConfig config, boolean makeDefault) throws Exception {
        if (new Endpoint().libGetState() != pjsua_state.PJSUA_STATE_RUNNING) throw new Exception("Library not started");
        this.config = config;
    }

    public boolean isValid() { return config != null; }

    public void delete() { config = null; }

    public void onIncomingCall(OnIncomingCallParam prm) { }

    public void onInstantMessageStatus(OnInstantMessageStatusParam prm) { }
}
