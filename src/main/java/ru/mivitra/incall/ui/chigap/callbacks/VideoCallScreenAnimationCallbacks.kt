/*
 * Supplies two AnimationListeners that show or hide the four video call controls (mute, change
 * camera, hangup, speaker) while an animation runs. The in listener makes the controls visible at
 * start but enables them only at end. The out listener disables them at start and hides them only
 * at end, so the buttons are never clickable while moving. Both report start and end through
 * isAnimationInAction. The binding is fetched through getBinding on each event. A null binding
 * skips the view changes, but the flag is still reported.
 */
package ru.mivitra.incall.ui.chigap.callbacks

import android.view.View
import android.view.animation.Animation
import ru.mivitra.incall.ui.chigap.databinding.FragmentCallScreenBinding

/**
 * Taking getBinding as a function, rather than a binding, lets each event see a binding that has
 * since become null.
 */
class VideoCallScreenAnimationCallbacks(
    getBinding: () -> FragmentCallScreenBinding?,
    isAnimationInAction: (Boolean) -> Unit
) {
    private val onAnimationIn: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            isAnimationInAction(true)

            getBinding()?.let { binding ->
                binding.videoMute.visibility = View.VISIBLE
                binding.videoChangeCamera.visibility = View.VISIBLE
                binding.videoCallHangup.visibility = View.VISIBLE
                binding.videoSpeaker.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            getBinding()?.let { binding ->
                binding.videoMute.isEnabled = true
                binding.videoChangeCamera.isEnabled = true
                binding.videoCallHangup.isEnabled = true
                binding.videoSpeaker.isEnabled = true
            }

            isAnimationInAction(false)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    private val onAnimationOut: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            isAnimationInAction(true)

            getBinding()?.let { binding ->
                binding.videoMute.isEnabled = false
                binding.videoChangeCamera.isEnabled = false
                binding.videoCallHangup.isEnabled = false
                binding.videoSpeaker.isEnabled = false
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            getBinding()?.let { binding ->
                binding.videoMute.visibility = View.INVISIBLE
                binding.videoChangeCamera.visibility = View.INVISIBLE
                binding.videoCallHangup.visibility = View.INVISIBLE
                binding.videoSpeaker.visibility = View.INVISIBLE
            }

            isAnimationInAction(false)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * Returns the same listener instance on every call, so repeated calls never create new
     * listeners.
     */
    fun getOnAnimationIn(): Animation.AnimationListener = onAnimationIn

    fun getOnAnimationOut(): Animation.AnimationListener = onAnimationOut
}
