/*
 * Keeps one audio stream for the call and sets it up on the audio device manager when it is
 * attached. Mute toggling is forwarded to that stream.
 */
package ru.mivitra.calllib.sip.callcontrol

import org.pjsip.pjsua2.AudDevManager

import ru.mivitra.calllib.sip.mediastreams.CallAudioStream

class DefaultAudioCallProcessor(private val audioDevManager: AudDevManager) : AudioCallProcessor {

   private var callAudioStream:CallAudioStream?=null

    override fun setAudioStream(stream: CallAudioStream) {
        // Only the first stream is set up and kept; any later stream is ignored and never set up.
        if (callAudioStream != null) return
        stream.setupStream(audioDevManager)
        callAudioStream = stream
    }

    override fun toggleMute(): Boolean {
        // Reports not muted (false) while no stream is attached.
        return callAudioStream?.toggleMute() ?: false
    }



}
