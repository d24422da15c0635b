// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class AuthCredInfo {
    public String scheme, realm, username, data;
    public int dataType;

    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.scheme = scheme; this.realm = realm; this.username = username; this.dataType = dataType; this.data = data;
    }
}
