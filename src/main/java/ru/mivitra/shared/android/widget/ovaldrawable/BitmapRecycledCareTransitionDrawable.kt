/*
 * Cross-fades layer 0 into layer 1, and stops drawing any layer that is a BitmapDrawable with a
 * recycled bitmap. startTransition arms the fade; each draw steps a starting, running or none
 * state, derives layer 1's alpha from elapsed time and invalidates until done. A recycled layer
 * ends the fade by jumping to the second layer.
 */
package ru.mivitra.shared.android.widget.ovaldrawable

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import kotlin.math.min

/**
 * Аналог TransitionDrawable, но учитывает отдавленые bitmap и не вызывает их отрисовку
 */
class BitmapRecycledCareTransitionDrawable(layers: Array<Drawable>) : LayerDrawable(layers),
    Drawable.Callback {

    companion object {
        private const val TRANSITION_STARTING = 0
        private const val TRANSITION_RUNNING = 1
        private const val TRANSITION_NONE = 2
    }

    /**
     * Starts as none with alpha 0, so before any transition only layer 0 is drawn.
     */
    private var transitionState = TRANSITION_NONE

    private var from = 0
    private var to = 0
    private var alphaValue = 0

    private var duration = 0
    private var startTimeMillis = 0L

    /**
     * Set once a layer's bitmap is seen recycled; after that, that layer is never drawn.
     */
    private var firstDrawableIsRecycled = false
    private var secondDrawableIsRecycled = false

    override fun draw(canvas: Canvas) {
        var done = true

        when (transitionState) {
            TRANSITION_STARTING -> {
                // The first frame only records the start time and draws with alpha 0.
                startTimeMillis = SystemClock.uptimeMillis()
                done = false
                transitionState = TRANSITION_RUNNING
            }
            TRANSITION_RUNNING -> if (startTimeMillis >= 0) {
                // Example: duration 300 ms and 150 ms elapsed give 0.5 and alpha 127; past 300 ms
                // it is clamped to 1, alpha 255.
                var normalized = (SystemClock.uptimeMillis() - startTimeMillis)
                    .toFloat() / duration
                done = normalized >= 1.0f
                normalized = min(normalized, 1.0f)
                alphaValue = (from + (to - from) * normalized).toInt()
            }
        }

        val alpha = alphaValue
        // Needs at least two layers, as indices 0 and 1 are read on every draw.
        val background = getDrawable(0)
        val foreground = getDrawable(1)

        // Если битмап одного из слоёв уже переработан, сразу показываем второй слой без отрисовки
        if (!firstDrawableIsRecycled && background is BitmapDrawable && background.bitmap.isRecycled) {
            showSecondLayer()
            firstDrawableIsRecycled = true
            return
        }

        if (!secondDrawableIsRecycled && foreground is BitmapDrawable && foreground.bitmap.isRecycled) {
            showSecondLayer()
            secondDrawableIsRecycled = true
            return
        }

        // A finished fade draws a single layer: layer 0 at alpha 0, layer 1 at alpha 255.
        if (done) {
            if (alpha == 0 && !firstDrawableIsRecycled) {
                background.draw(canvas)
            }

            if (alpha == 0xFF && !secondDrawableIsRecycled) {
                foreground.draw(canvas)
            }
            return
        }

        if (!firstDrawableIsRecycled) {
            background.draw(canvas)
        }

        if (alpha > 0x0 && !secondDrawableIsRecycled) {
            foreground.alpha = alpha
            foreground.draw(canvas)
            // Restores full opacity so layer 1 is not left translucent after this frame.
            foreground.alpha = 0xFF
        }

        invalidateSelf()
    }

    fun startTransition(durationMillis: Int) {
        from = 0
        to = 255
        alphaValue = 0
        duration = durationMillis
        transitionState = TRANSITION_STARTING
        invalidateSelf()
    }

    private fun showSecondLayer() {
        alphaValue = 0xFF
        transitionState = TRANSITION_NONE
        invalidateSelf()
    }
}
