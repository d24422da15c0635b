// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

import java.util.Arrays;
import java.util.List;

public class VidDevManager {
    private static final List<String> DEVICES = Arrays.asList("Front camera", "Back camera");

    /** The device's id; the ids count from 1 (0 is the renderer). */
    public int lookupDev(String driver, String name) throws Exception {
        int index = DEVICES.indexOf(name);
        if (index < 0) throw new Exception("No video device " + driver + "/" + name);
        return index + 1;
    }
}
