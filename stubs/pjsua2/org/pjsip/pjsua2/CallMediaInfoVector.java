// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class CallMediaInfoVector {
    private final List<CallMediaInfo> items = new ArrayList<>();

    public long size() { return items.size(); }

    public CallMediaInfo get(int i) { return items.get(i); }

    public void add(CallMediaInfo item) { items.add(item); }
}
