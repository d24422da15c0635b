/*
 * Forwards every camera, feed, preview and stream call to the attached video stream, and does
 * nothing while none is attached. The window-size listener is handed to each stream on setup and
 * is also called directly when the video format changes.
 */
package ru.mivitra.calllib.sip.callcontrol

import android.view.Surface

import ru.mivitra.calllib.sip.mediastreams.CallVideoStream

class DefaultVideoCallProcessor(private val videoWindowListener:((width:Int, height:Int)->Unit)?=null) : VideoCallProcessor {

    private var callVideoStream: CallVideoStream?=null

    /**
     * Reports the front camera while no stream is attached.
     */
    override val isFrontCamera: Boolean
        get() =  callVideoStream?.isFrontCamera ?: true

    /**
     * Unlike the audio processor there is no guard here, so each call sets up the new stream and
     * replaces the stored one.
     */
    override fun setVideoStream(stream: CallVideoStream) {
        stream.setupStream(videoWindowListener)
        callVideoStream = stream
    }

    override fun toggleCamera() {
        callVideoStream?.toggleCamera()
    }

    override fun startFeed(surface: Surface) {
        callVideoStream?.startFeed(surface)
    }

    override fun startPreview(surface: Surface) {
        callVideoStream?.startPreview(surface)
    }

    override fun stopFeed() {
        callVideoStream?.stopFeed()
    }

    override fun stopPreview() {
        callVideoStream?.stopPreview()
    }

    /**
     * Nothing is reported if there is no stream, no video window or no listener. Otherwise the
     * window's width and height are converted to Int and passed on.
     */
    override fun onChangeVideoFormat() {
        callVideoStream?.videoWindow?.let {videoWindow->
            val size = videoWindow.info.size
            videoWindowListener?.invoke(size.w.toInt(), size.h.toInt())
        }
    }

    override fun stopVideoStream() {
        callVideoStream?.stopVideoStream()
    }

    override fun startVideoStream() {
        callVideoStream?.startVideoStream()
    }
}
