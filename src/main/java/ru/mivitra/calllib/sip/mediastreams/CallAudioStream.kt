/*
 * Connects a call's audio media to the device's sound hardware through PJSUA2, and mutes or
 * unmutes the microphone. setupStream(AudDevManager) stores the device manager and then links the
 * call's audio to the playback device and the capture device to the call's audio. toggleMute then
 * cuts or restores only the capture link and flips a local flag. toggleMute relies on setupStream
 * having stored the manager first.
 */
package ru.mivitra.calllib.sip.mediastreams

import org.pjsip.pjsua2.AudDevManager
import org.pjsip.pjsua2.AudioMedia
import org.pjsip.pjsua2.CallMediaInfo
import org.pjsip.pjsua2.Media

import timber.log.Timber

class CallAudioStream(
    mediaInfo: CallMediaInfo,
    media: Media
) : CallMediaStream(mediaInfo, media) {

    /**
     * The cast is deferred to first use, which happens inside the try blocks of setupStream or
     * toggleMute, so a failed cast is logged there.
     */
    private val audioMedia by lazy { AudioMedia.typecastFromMedia(media) }
    /**
     * Set only by setupStream(AudDevManager); before that, the no-arg setupStream and toggleMute
     * throw on access and their catch blocks log it.
     */
    private lateinit var audioDevManager: AudDevManager

    private var isMute = false

    fun setupStream(audioDevManager: AudDevManager) {
        this.audioDevManager = audioDevManager
        setupStream()
    }

    override fun setupStream() {
        Timber.tag(TAG_CALL).w("initAudioStream($this)")
        try {
            isActive()
            audioDevManager.run {
                audioMedia.apply {
                    // 1f.times(1.5f) is 1.5, so both the receive and the transmit levels are
                    // raised by half.
                    adjustRxLevel(1f.times(1.5f))
                    adjustTxLevel(1f.times(1.5f))
                    startTransmit(
                        audioDevManager.getPlaybackDevMedia()
                    )
                    audioDevManager.getCaptureDevMedia().startTransmit(this)
                }
            } ?: error("media or AudioMedia is null")
        } catch (e: Exception) {
            Timber.tag(TAG_CALL).e(e, "initAudioStream: Unable to init audio stream transmission correctly")
        }
    }

    fun toggleMute() : Boolean {
        Timber.tag(TAG_CALL).d("toggleMute(): current state isMute=$isMute")
        try {
            // Muting stops only the microphone feeding the call; playback keeps running, so the
            // remote side is still heard.
            if (!isMute) {
                audioDevManager.captureDevMedia.stopTransmit(audioMedia)
                isMute = true
            } else {
                audioDevManager.captureDevMedia.startTransmit(audioMedia)
                isMute = false
            }
        } catch (e: Throwable) {
            // isMute has not changed when this runs, so the message names the attempted action.
            Timber.tag(TAG_CALL).e(e, "Couldn't ${if (!isMute) "mute" else "unmute"} call")
        }
        Timber.tag(TAG_CALL).d("toggleMute(): finished, new state isMute=$isMute")
        // On failure this is the unchanged previous state.
        return isMute
    }

    companion object {

        private const val TAG_CALL = "SIP_CALL.AudioStream"
    }
}
