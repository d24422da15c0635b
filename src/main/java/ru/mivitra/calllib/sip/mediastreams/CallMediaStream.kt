/*
 * Base type for one media line of a call: it reads status and type from CallMediaInfo, and its
 * factory picks the concrete stream to build.
 */
package ru.mivitra.calllib.sip.mediastreams

import org.pjsip.pjsua2.Call
import org.pjsip.pjsua2.CallMediaInfo
import org.pjsip.pjsua2.Media
import org.pjsip.pjsua2.pjmedia_type
import org.pjsip.pjsua2.pjsua_call_media_status

import timber.log.Timber

abstract class CallMediaStream(
    protected open val mediaInfo: CallMediaInfo?,
    protected open val media: Media?
) {

    open fun setupStream() { }

    fun getStatus() : pjsua_call_media_status? = mediaInfo?.status
    fun getType(): pjmedia_type? = mediaInfo?.type
    /**
     * Reports false when either the media info or its status is null.
     */
    fun isActive(): Boolean = mediaInfo?.status?.equals(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) ?: false

    companion object {

        private const val TAG_CALL = "SIP_CALL.Stream"

        /**
         * Null info gives CallUnknownStream. Video gives CallVideoStream bound to the call. Audio
         * gives CallAudioStream only when media is non-null. Audio without media, and any other
         * type, also fall back to CallUnknownStream.
         */
        fun using(mediaInfo: CallMediaInfo?, media: Media?, pjCall: Call) : CallMediaStream {
            val stream =  when (mediaInfo) {
                null -> CallUnknownStream
                else -> {
                    when (mediaInfo.type) {
                        pjmedia_type.PJMEDIA_TYPE_VIDEO -> {
                            CallVideoStream(mediaInfo, pjCall)
                        }
                        pjmedia_type.PJMEDIA_TYPE_AUDIO -> {
                            if (media != null) {
                                CallAudioStream(mediaInfo, media)
                            } else {
                                CallUnknownStream
                            }
                        }

                        else -> CallUnknownStream
                    }
                }
            }
            Timber.tag(TAG_CALL).d("Created media stream [$stream] using mediaInfo?.type=${mediaInfo?.type}; media=$media;")
            return stream
        }
    }
}
