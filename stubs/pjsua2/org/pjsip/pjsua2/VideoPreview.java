// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
// No camera here: the preview only remembers its window.
package org.pjsip.pjsua2;

public class VideoPreview {
    public final int devId;
    public VideoWindowHandle window;

    public VideoPreview(int devId) { this.devId = devId; }

    public void start(VideoPreviewOpParam param) { window = param.window; }

    public void stop() { window = null; }

    public void delete() { stop(); }
}
