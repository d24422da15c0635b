// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
package org.pjsip.pjsua2;

public class AudDevManager {
    private final AudioMedia playback = new AudioMedia();
    private final AudioMedia capture = new AudioMedia();

    public AudioMedia getPlaybackDevMedia() { return playback; }

    public AudioMedia getCaptureDevMedia() { return capture; }
}
