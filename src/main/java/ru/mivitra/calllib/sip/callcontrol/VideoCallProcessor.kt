package ru.mivitra.calllib.sip.callcontrol

import android.view.Surface

import ru.mivitra.calllib.sip.mediastreams.CallVideoStream

/**
 * Controls the video of one call: camera choice, the local preview and the remote feed.
 */
interface VideoCallProcessor {

    val isFrontCamera:Boolean

    /**
     * Supplies the stream the other methods act on; set it before starting the feed or preview.
     */
    fun setVideoStream(stream:CallVideoStream)

    /**
     * Switches between the front and the back camera.
     */
    fun toggleCamera()

    /**
     * Start a video stream from input to the given surface.
     *
     * @param surface The surface for video stream to be rendered on.
     */
    fun startFeed(surface: Surface)

    /**
     * Starts a video stream preview.
     *
     * @param surface The surface for video stream preview to be rendered on.
     */
    fun startPreview(surface: Surface)

    /**
     * Stops the video stream feed.
     */
    fun stopFeed()

    /**
     * Stops the video stream preview.
     */
    fun stopPreview()

    /**
     * Reports the current video window size after a format change.
     */
    fun onChangeVideoFormat()

    /**
     * Stops the video stream.
     */
    fun stopVideoStream()

    /**
     * Starts the SIP video stream.
     */
    fun startVideoStream()

}
