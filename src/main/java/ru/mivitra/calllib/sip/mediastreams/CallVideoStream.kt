/*
 * Drives a call's video through PJSUA2. setupStream deletes any earlier preview and incoming
 * window, builds new ones from the media info's capture device and window id, starts transmission
 * and reports the window size to a listener. Afterwards callers attach Android Surfaces with
 * startFeed and startPreview, detach them with stopFeed and stopPreview, pause or resume
 * transmission, and switch cameras. Those later commands lock one shared monitor so they never
 * interleave; setupStream does not take it. Each PJSUA2 call is wrapped so that failures are
 * logged instead of thrown.
 */
package ru.mivitra.calllib.sip.mediastreams

import android.view.Surface

import org.pjsip.pjsua2.Call
import org.pjsip.pjsua2.CallMediaInfo
import org.pjsip.pjsua2.CallVidSetStreamParam
import org.pjsip.pjsua2.VideoPreview
import org.pjsip.pjsua2.VideoPreviewOpParam
import org.pjsip.pjsua2.VideoWindow
import org.pjsip.pjsua2.VideoWindowHandle
import org.pjsip.pjsua2.pjsua2
import org.pjsip.pjsua2.pjsua_call_vid_strm_op

import ru.mivitra.calllib.sip.TorronorEndpoint

import timber.log.Timber

/**
 * Null is passed as media to the base class, because video is controlled through pjCall rather
 * than a Media object.
 */
class CallVideoStream(
    override val mediaInfo: CallMediaInfo,
    private val pjCall: Call
) : CallMediaStream(mediaInfo, null) {

    var videoPreview: VideoPreview? = null
        private set
    var videoWindow: VideoWindow? = null
        private set
    /**
     * Receives the incoming window's width and height once setupStream has created that window.
     */
    private var videoWindowListener: ((width: Int, height: Int) -> Unit)? = null
    /**
     * Starts as front camera and is flipped only after a successful capture-device change.
     */
    var isFrontCamera = true
        private set

    /**
     * Lock held by every public command except setupStream, so surface, preview and stream
     * operations run one at a time.
     */
    private val syncCommands = Object()

    /**
     * Read from mediaInfo on each access, never cached.
     */
    private val incomingWindowId: Int
        get() = mediaInfo.videoIncomingWindowId
    private val incomingWindowIdIsValid: Boolean
        get() = incomingWindowId != pjsua2.INVALID_ID
    private val captureDevice: Int
        get() = mediaInfo.videoCapDev

    fun setupStream(videoWindowListener: ((width: Int, height: Int) -> Unit)?) {
        this.videoWindowListener = videoWindowListener
        setupStream()
    }

    override fun setupStream() {
        Timber.tag(TAG_CALL).w("CallVideoStream:setupStream($this)")
        try {
            isActive()
            incomingWindowIdIsValid
            videoWindow?.delete()
            videoPreview?.delete()
            Timber.tag(TAG_CALL).d("""Here is the place to create window
                |($incomingWindowId) and capture ($captureDevice)""".trimMargin()
            )
            // The preview uses the capture device and the window uses the incoming window id, both
            // taken from the current media info.
            videoPreview = VideoPreview(captureDevice)
            val window = VideoWindow(incomingWindowId)
            videoWindow = window
            pjCall.vidSetStream(
                pjsua_call_vid_strm_op.PJSUA_CALL_VID_STRM_START_TRANSMIT,
                CallVidSetStreamParam()
            )
            // With no listener, the safe call yields null and checkNotNull throws; the catch only
            // logs it, so the preview, the window and the transmission started above stay in
            // place.
            checkNotNull(
                videoWindowListener?.invoke(
                    window.info.size.w.toInt(),
                    window.info.size.h.toInt()
                )
            ) { "videoWindow is null" }
            checkNotNull(videoPreview) { "videoPreview is null" }
        } catch (e: Exception) {
            Timber.tag(TAG_CALL).e(e, "initVideoStream: Unable to init video stream transmission correctly")
        }
    }

    fun toggleCamera() {
        synchronized(syncCommands) {
            Timber.tag(TAG_CALL).d("toggleCamera(), isFrontCamera=$isFrontCamera")
            try {
                // From front the target is the back camera id, and from back it is the front id; a
                // null id leaves both the stream and isFrontCamera unchanged.
                val newCameraKey: Int? = if (isFrontCamera) {
                    TorronorEndpoint.backCameraID
                } else {
                    TorronorEndpoint.frontCameraID
                }
                if (newCameraKey != null) {
                    CallVidSetStreamParam().apply {
                        capDev = newCameraKey
                    }.also {
                        pjCall.vidSetStream(
                            pjsua_call_vid_strm_op.PJSUA_CALL_VID_STRM_CHANGE_CAP_DEV,
                            it
                        )
                    }
                    // Skipped when vidSetStream throws, so the flag follows the last successful
                    // switch.
                    isFrontCamera = !isFrontCamera
                }
            } catch (e: Exception) {
                Timber.tag(TAG_CALL).e(e, "Couldn't switch cameras")
            }
            Timber.tag(TAG_CALL).d("toggleCamera() finished, isFrontCamera=$isFrontCamera")
        }
    }

    fun stopVideoStream() {
        Timber.tag(TAG_CALL).d("stopVideoStream()")
        synchronized(syncCommands) {
            tryStopVideoStream()
        }
    }

    private fun tryStopVideoStream() {
        try {
            // Stops sending video only; the window and preview objects and their surfaces are left
            // as they are.
            pjCall.vidSetStream(
                pjsua_call_vid_strm_op.PJSUA_CALL_VID_STRM_STOP_TRANSMIT,
                CallVidSetStreamParam()
            )
        } catch (e: Exception) {
            Timber.tag(TAG_CALL).e(e, "Couldn't stop video stream")
        }
    }

    fun startVideoStream(){
        Timber.tag(TAG_CALL).d("startVideoStream()")
        synchronized(syncCommands) {
            tryStartVideoStream()
        }
    }

    private fun tryStartVideoStream() {
        try {
            // Resumes sending with default parameters; it does not rebuild the window or preview.
            pjCall.vidSetStream(
                pjsua_call_vid_strm_op.PJSUA_CALL_VID_STRM_START_TRANSMIT,
                CallVidSetStreamParam()
            )
        } catch (e: Exception) {
            Timber.tag(TAG_CALL).e(e, "Couldn't start video stream")
        }
    }

    fun startFeed(surface: Surface) {
        synchronized(syncCommands) {
            Timber.tag(TAG_CALL).i("startFeed()")
            try {
                // The Surface is wrapped in a native window handle; if setupStream has not yet
                // created videoWindow, nothing is attached.
                VideoWindowHandle().apply {
                    handle.setWindow(surface)
                }.also {
                    videoWindow?.setWindow(it)
                }
            } catch (e: Exception) {
                Timber.tag(TAG_CALL).e(e, "Exception while setting feed window")
            }
        }
    }

    fun startPreview(surface: Surface) {
        synchronized(syncCommands) {
            Timber.tag(TAG_CALL).i("startPreview()")
            try {
                VideoWindowHandle().apply {
                    handle.setWindow(surface)
                }.also {
                    // Renders the local camera into the given surface; a null preview makes this a
                    // no-op.
                    videoPreview?.start(
                        VideoPreviewOpParam().apply {
                            window = it
                        }
                    )
                }
            } catch (e: Exception) {
                Timber.tag(TAG_CALL).e(e, "Couldn't start preview")
            }
        }
    }

    fun stopPreview() {
        synchronized(syncCommands) {
            Timber.tag(TAG_CALL).i("stopPreview()")
            try {
                videoPreview?.stop()
            } catch (e: Exception) {
                Timber.tag(TAG_CALL).e(e, "Couldn't stop preview")
            }
        }
    }

    fun stopFeed() {
        synchronized(syncCommands) {
            Timber.tag(TAG_CALL).i("stopFeed()")
            try {
                VideoWindowHandle().apply {
                    // A handle with a null window detaches the incoming video from its surface but
                    // keeps the VideoWindow, so startFeed can attach a new surface later.
                    handle.setWindow(null)
                }.also {
                    videoWindow?.setWindow(it)
                }
            } catch (e: Exception) {
                Timber.tag(TAG_CALL).e(e, "Couldn't stop feed")
            }
        }
    }

    companion object {

        private const val TAG_CALL = "SIP_CALL.VideoStream"
    }
}
