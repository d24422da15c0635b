/*
 * Turns a long press on the record button into a hold-to-record gesture with slide-left-to-cancel.
 * A GestureDetector sees every touch; its long-press handler checks the RECORD_AUDIO permission,
 * sets the recording flags, grows the button and calls onStartRecord. After that, onTouch drags
 * the button and shrinks the input row on ACTION_MOVE. On ACTION_UP or ACTION_CANCEL it shrinks
 * the button back and calls onCancelRecord or onStopRecord. The public cancel and stop methods end
 * a session by dispatching a synthetic ACTION_UP, so they reuse the release path.
 */
package ru.mivitra.feature.chat.chat.recordaudio

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import com.github.florent37.runtimepermission.kotlin.askPermission
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.common.HeightProperty
import ru.mivitra.feature.chat.common.ResUtils
import ru.mivitra.feature.chat.common.WidthProperty
import ru.mivitra.feature.chat.common.checkPermissions
import ru.mivitra.feature.chat.common.showLongToast
import java.util.Objects

class RecordAudioButtonOnTouchListener(
    private val fragment: ChatFragment,
    private val onStartRecord: () -> Unit,
    private val onStopRecord: () -> Unit,
    private val onCancelRecord: () -> Unit
) : View.OnTouchListener {

    private val context: Context = fragment.requireContext()

    private val inputBase = fragment.requireView().findViewById<View>(R.id.input_include)
    /**
     * Width of inputBase read at long press; moves shrink inputRecordAudio from this value and
     * release sets it back.
     */
    private var inputBaseWidth: Int = 0

    private val inputRecordAudio: View = inputBase.findViewById<View>(R.id.input_record_audio)
    private val recordAudioButton: AppCompatImageView =
        fragment.requireView().findViewById<AppCompatImageView>(R.id.record_audio_iv)

    /**
     * Finger's screen X at long press, the origin for measuring how far the user has slid left.
     */
    private var onLongClickBaseRawX = 0.0f

    private val gestureDetector = GestureDetectorCompat(
        context,
        getGestureDetectorSimpleOnGestureListener()
    )

    /**
     * True from the long press until release; the public stop and cancel methods do nothing while
     * it is false.
     */
    var isRecording = false
    /**
     * Set only by cancelRecordingThroughCancelTouching and cleared at each long press; it picks
     * which callback the release calls.
     */
    private var isRecordingCanceled = false

    /**
     * Reset on every ACTION_DOWN, so a touch that never reaches a long press is ignored by
     * onTouch.
     */
    private var longClicked = false

    private val animDurationInMs =
        context.resources.getInteger(R.integer.chat_anim_duration_in_ms).toLong()
    private val startRecordInterpolator = OvershootInterpolator(4.0f)
    private val endRecordShortInterpolator = OvershootInterpolator(2.0f)
    private val endRecordLongInterpolator = OvershootInterpolator(1.0f)

    private val buttonNormalSize =
        context.resources.getDimensionPixelSize(R.dimen.chat_record_button_size)
    private val buttonMaxSize =
        context.resources.getDimensionPixelSize(R.dimen.chat_audio_record_button_max_size)

    /**
     * Offset the button moves in X and Y while it grows, e.g. normal 48 px and max 96 px give
     * 24.0.
     */
    private val buttonTranslationOnStartRecord = (buttonMaxSize - buttonNormalSize) / 2.0f

    private val maxSwipeToCancel =
        ResUtils.getDp(context, R.dimen.chat_audio_record_max_swipe_to_cancel)

    override fun onTouch(recordAudioButton: View?, event: MotionEvent?): Boolean {

        if (recordAudioButton == null || event == null) return false

        // The detector gets each event before the checks below, so it can report the down and the
        // long press.
        gestureDetector.onTouchEvent(event)

        if (!isRecording || !longClicked) return false

        when (event.action) {

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {

                // Cleared before the callbacks, so a second stop or cancel request is ignored.
                isRecording = false

                collapseRecordAudioButton()

                restoreInputRecordAudioWidth()

                if (isRecordingCanceled) {
                    onCancelRecord()
                } else {
                    onStopRecord()
                }

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moved left, e.g. base 500 and rawX 440 give 60.
                val translationX = onLongClickBaseRawX - event.rawX

                // Past the limit, the session is cancelled at once through a synthetic ACTION_UP.
                if (translationX > maxSwipeToCancel) {
                    cancelRecordingThroughCancelTouching()
                    return true
                }

                // Continuing the example with an offset of 24: 24 - 60 = -36, so the button
                // follows the finger left, and the input row loses the same 60 px of width.
                val finalTranslationX = buttonTranslationOnStartRecord - translationX
                recordAudioButton.translationX = finalTranslationX

                val inputRecordAudioLayoutParams = inputRecordAudio.layoutParams
                inputRecordAudioLayoutParams.width = (inputBaseWidth - translationX).toInt()
                inputRecordAudio.layoutParams = inputRecordAudioLayoutParams

                return true
            }
        }

        return false
    }

    /**
     * Marks the session as cancelled and then runs the normal release path, which calls
     * onCancelRecord.
     */
    fun cancelRecordingThroughCancelTouching() {

        if (!isRecording) return

        isRecordingCanceled = true

        dispatchActionUpTouchEvent()
    }

    /**
     * Ends the session without marking it cancelled, so the release path calls onStopRecord.
     */
    fun stopRecordingThroughCancelTouching() {

        if (!isRecording) return

        dispatchActionUpTouchEvent()
    }

    private fun dispatchActionUpTouchEvent() {

        // An ACTION_UP at (0, 0) with no meta state; only its action is read by onTouch.
        val event = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis() + 100,
            MotionEvent.ACTION_UP,
            0.0f,
            0.0f,
            0
        )

        recordAudioButton.dispatchTouchEvent(event)
        // Hands the pooled event back after dispatch.
        event.recycle()
    }

    private fun getGestureDetectorSimpleOnGestureListener(): GestureDetector.SimpleOnGestureListener {
        return object : GestureDetector.SimpleOnGestureListener() {

            /**
             * Returning true lets the detector keep tracking the gesture so it can later report
             * the long press.
             */
            override fun onDown(e: MotionEvent): Boolean {

                longClicked = false

                return true
            }

            override fun onLongPress(e: MotionEvent) {

                // With the permission granted, recording starts on this press; the base X and
                // input width are saved first because the move handler measures from them.
                if (fragment.checkPermissions(Manifest.permission.RECORD_AUDIO)) {

                    longClicked = true
                    onLongClickBaseRawX = e.rawX
                    inputBaseWidth = inputBase.width

                    isRecording = true
                    isRecordingCanceled = false

                    expandRecordAudioButton()

                    onStartRecord()

                } else {

                    // The granted callback does nothing, so the user must long-press again to
                    // start recording.
                    fragment.askPermission(
                        Manifest.permission.RECORD_AUDIO
                    ) {

                        //nop
                    }.onDeclined { permissionResult ->

                        fragment.showLongToast(R.string.chat_audio_record_permission_required)

                        // Once the permission is denied forever, the system dialog no longer
                        // appears, so the app settings are opened instead.
                        if (permissionResult.hasForeverDenied()) {

                            permissionResult.goToSettings()
                        }
                    }
                }
            }
        }
    }

    /**
     * Grows the button to buttonMaxSize and moves it by the start offset, all in one animation
     * with a strong overshoot.
     */
    private fun expandRecordAudioButton() {

        val startRecordWidthAnimator =
            ObjectAnimator.ofInt(recordAudioButton, WidthProperty(), buttonMaxSize)
        val startRecordHeightAnimator =
            ObjectAnimator.ofInt(recordAudioButton, HeightProperty(), buttonMaxSize)
        val startRecordTranslationXAnimator =
            ObjectAnimator.ofFloat(
                recordAudioButton,
                "translationX",
                buttonTranslationOnStartRecord
            )
        val startRecordTranslationYAnimator =
            ObjectAnimator.ofFloat(
                recordAudioButton,
                "translationY",
                buttonTranslationOnStartRecord
            )

        AnimatorSet().apply {

            duration = animDurationInMs
            interpolator = startRecordInterpolator

            playTogether(
                startRecordWidthAnimator,
                startRecordHeightAnimator,
                startRecordTranslationXAnimator,
                startRecordTranslationYAnimator
            )

            start()
        }
    }

    /**
     * Returns the button to normal size and zero translation, using an interpolator picked from
     * how far it was dragged.
     */
    private fun collapseRecordAudioButton() {

        val interpolator = getCollapseRecordAudioButtonInterpolator()

        val endRecordWidthAnimator =
            ObjectAnimator.ofInt(recordAudioButton, WidthProperty(), buttonNormalSize)
        val endRecordHeightAnimator =
            ObjectAnimator.ofInt(recordAudioButton, HeightProperty(), buttonNormalSize)
        val endRecordTranslationXAnimator =
            ObjectAnimator.ofFloat(recordAudioButton, "translationX", 0.0f)
        val endRecordTranslationYAnimator =
            ObjectAnimator.ofFloat(recordAudioButton, "translationY", 0.0f)

        AnimatorSet().apply {

            duration = animDurationInMs
            this.interpolator = interpolator

            playTogether(
                endRecordWidthAnimator,
                endRecordHeightAnimator,
                endRecordTranslationXAnimator,
                endRecordTranslationYAnimator
            )

            start()
        }
    }

    private fun getCollapseRecordAudioButtonInterpolator(): OvershootInterpolator {

        // A negative translation means the finger moved further left than the start offset, e.g.
        // -36 after a 60 px slide, and this case gets the smaller overshoot.
        return if (recordAudioButton.translationX < 0.0f) {

            endRecordLongInterpolator

        } else {

            endRecordShortInterpolator
        }
    }

    /**
     * Puts the saved width from the long press back into the input row's layout params.
     */
    private fun restoreInputRecordAudioWidth() {

        val inputRecordAudioLayoutParams = inputRecordAudio.layoutParams
        inputRecordAudioLayoutParams.width = inputBaseWidth
    }
}
