// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
// No sound device here: levels and the conference links are kept, no audio flows.
package org.pjsip.pjsua2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AudioMedia extends Media {
    public float rxLevel = 1f;
    public float txLevel = 1f;
    /** The media this one transmits to. */
    public final Set<AudioMedia> sinks = new CopyOnWriteArraySet<>();

    public static AudioMedia typecastFromMedia(Media media) { return (AudioMedia) media; }

    public void adjustRxLevel(float level) { rxLevel = level; }

    public void adjustTxLevel(float level) { txLevel = level; }

    public void startTransmit(AudioMedia sink) { sinks.add(sink); }

    public void stopTransmit(AudioMedia sink) { sinks.remove(sink); }
}
