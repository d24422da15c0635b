/*
 * Renders the active-call button row from a CallScreenViewState and reports taps on the
 * microphone, hangup and speaker buttons as CallControl values through listenter. renderState
 * picks the audio-route icon and label and sets the mute selection. Taps on mic and speaker are
 * reported every time, while hangup disarms itself after its first tap. A tap does not change this
 * view's own look, so the new look appears only when the caller passes an updated state to
 * renderState.
 */
package ru.mivitra.incall.ui.chigap.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.mivitra.incall.presentation.CallScreenViewState
import ru.mivitra.incall.ui.chigap.R
import ru.mivitra.incall.ui.chigap.databinding.LayoutCallControlsBinding
import ru.mivitra.shared.android.utils.setOnClick

class InCallControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    var listenter: ((CallControl) -> Unit)? = null

    private val binding by lazy {
        LayoutCallControlsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun renderState(state: CallScreenViewState) {
        // Bluetooth wins over speaker, so a state with both isBluetooth and isSpeaker true shows
        // the Bluetooth icon and label. If neither flag is set, the phone icon and label are
        // shown.
        if (state.callInfo.isBluetooth) {
            renderSoundResourceState(
                R.drawable.button_chigap_call_bluetooth_active,
                R.string.call_bluetooth
            )
        } else if (state.callInfo.isSpeaker) {
            renderSoundResourceState(
                R.drawable.button_chigap_call_speaker_active,
                R.string.call_speaker
            )
        } else {
            renderSoundResourceState(
                R.drawable.button_chigap_call_phone_active,
                R.string.call_phone
            )
        }

        // The selected look of the mic button follows isMuted on every render.
        binding.controlMic.isSelected = state.callInfo.isMuted

        binding.controlHangup.isEnabled = true
    }

    private fun renderSoundResourceState(
        @DrawableRes buttonDrawableResId: Int,
        @StringRes descriptionStringResId: Int
    ) {
        binding.controlSpeaker.setImageResource(buttonDrawableResId)
        binding.controlSpeakerDscrpt.setText(descriptionStringResId)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.controlMic.setOnClick {
            handleButtonClicks(binding.controlMic)
        }

        binding.controlHangup.setOnClick {
            // Replaces its own handler with an empty one before reporting, so repeated taps
            // produce only one HANGUP.
            binding.controlHangup.setOnClick { }
            handleButtonClicks(binding.controlHangup)
        }

        binding.controlSpeaker.setOnClick {
            handleButtonClicks(binding.controlSpeaker)
        }
    }

    /**
     * Maps the view id to a CallControl. A null view or any other id throws
     * IllegalArgumentException.
     */
    private fun handleButtonClicks(v: View?) {
        listenter?.invoke(
            when (v?.id) {
                R.id.control_mic -> CallControl.MICROPHONE
                R.id.control_hangup -> CallControl.HANGUP
                R.id.control_speaker -> CallControl.SPEAKER
                else -> throw IllegalArgumentException("Unknown control type clicked")
            }
        )
    }

    enum class CallControl {
        MICROPHONE,
        HANGUP,
        SPEAKER
    }
}
