package ru.mivitra.calllib.sip.callcontrol

import ru.mivitra.calllib.sip.mediastreams.CallAudioStream

interface AudioCallProcessor {

    /**
     * Supplies the stream that toggleMute acts on; set it before muting.
     */
    fun setAudioStream(stream:CallAudioStream)

    /**
     * Alters the microphone muting state.
     *
     * @return True if microphone is muted, false if not.
     */
    fun toggleMute():Boolean

}
