// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
// No renderer here: the window only remembers its surface.
package org.pjsip.pjsua2;

public class VideoWindow {
    public final int winId;
    public VideoWindowHandle handle;

    public VideoWindow(int winId) { this.winId = winId; }

    public VideoWindowInfo getInfo() { return new VideoWindowInfo(); }

    public void setWindow(VideoWindowHandle handle) { this.handle = handle; }

    public void delete() { handle = null; }
}
