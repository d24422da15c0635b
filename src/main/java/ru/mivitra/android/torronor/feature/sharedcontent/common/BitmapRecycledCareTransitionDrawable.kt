/*
 * A two-layer drawable that fades the second layer in over the first and stops drawing any layer
 * whose bitmap has been recycled. startTransition resets the alpha and arms the fade. Each draw
 * call then advances a small state machine (starting, running, none) and invalidates itself until
 * the fade ends. When a recycled bitmap is found, the alpha jumps to whichever layer is still
 * drawable. A per-layer flag keeps that layer skipped for the rest of the drawable's life.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import kotlin.math.min

class BitmapRecycledCareTransitionDrawable(layers: Array<out Drawable>) : LayerDrawable(layers),
    Drawable.Callback {
    companion object {
        private const val TRANSITION_STARTING = 0
        private const val TRANSITION_RUNNING = 1
        private const val TRANSITION_NONE = 2
    }

    private var from = 0

    private var to = 0

    private var duration = 0

    private var startTimeMillis: Long = 0

    private var alphaValue = 0

    private var transitionState = TRANSITION_NONE

    private var firstDrawableIsRecycled = false

    private var secondDrawableIsRecycled = false

    /**
     * Reads the clock at draw time, so the fade's progress comes from real elapsed time, not from
     * the number of frames.
     */
    override fun draw(canvas: Canvas) {
        var done = true
        when (transitionState) {
            // The first frame only records the start time. The alpha stays 0, so this frame shows
            // the first layer alone.
            TRANSITION_STARTING -> {
                startTimeMillis = SystemClock.uptimeMillis()
                done = false
                transitionState = TRANSITION_RUNNING
            }
            TRANSITION_RUNNING -> if (startTimeMillis >= 0) {
                // Example: with a duration of 300 and 150 ms elapsed, normalized is 0.5, so the
                // alpha is 0 + 255 * 0.5 = 127. From 300 ms on, the value is clamped to 1, giving
                // 255.
                val normalized = (SystemClock.uptimeMillis() - startTimeMillis).toFloat() / duration
                done = normalized >= 1.0f
                val value = min(normalized, 1.0f)
                alphaValue = (from + (to - from) * value).toInt()
            }
        }

        val currentAlpha = alphaValue

        val first = getDrawable(0)
        val second = getDrawable(1)

        // A recycled bitmap must not be drawn: skip straight to the second layer
        if (!firstDrawableIsRecycled && first is BitmapDrawable && first.bitmap.isRecycled) {
            showSecondLayer()
            firstDrawableIsRecycled = true
            return
        }

        // Dropping the alpha to 0 and returning makes the next frame, now finished, draw only the
        // first layer.
        if (!secondDrawableIsRecycled && second is BitmapDrawable && second.bitmap.isRecycled) {
            alphaValue = 0
            transitionState = TRANSITION_NONE
            invalidateSelf()
            secondDrawableIsRecycled = true
            return
        }

        // Once finished, only a fully transparent or fully opaque state draws anything: alpha 0
        // shows the first layer and 255 shows the second.
        if (done) {
            if (currentAlpha == 0 && !firstDrawableIsRecycled) {
                first.draw(canvas)
            }
            if (currentAlpha == 0xFF && !secondDrawableIsRecycled) {
                second.draw(canvas)
            }
        } else {
            if (!firstDrawableIsRecycled) {
                first.draw(canvas)
            }
            if (currentAlpha > 0 && !secondDrawableIsRecycled) {
                // The alpha is restored to opaque after drawing, so other users of that drawable
                // are not left with a partial alpha.
                second.alpha = currentAlpha
                second.draw(canvas)
                second.alpha = 0xFF
            }
            // Requests the next frame so the fade keeps moving.
            invalidateSelf()
        }
    }

    /**
     * Always fades from 0 to 255. The fade starts on the next draw, not at the time of this call.
     */
    fun startTransition(durationMillis: Int) {
        this.from = 0
        this.to = 255
        this.alphaValue = 0
        this.duration = durationMillis

        transitionState = TRANSITION_STARTING
        invalidateSelf()
    }

    /**
     * Makes the next draw, now finished, show the second layer at full opacity.
     */
    private fun showSecondLayer() {
        alphaValue = 0xFF
        transitionState = TRANSITION_NONE
        invalidateSelf()
    }
}
