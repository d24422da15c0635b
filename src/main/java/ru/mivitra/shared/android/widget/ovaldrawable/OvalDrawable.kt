/*
 * Fills an oval inscribed in the drawable's bounds with one anti-aliased paint, whose alpha and
 * color filter callers can change.
 */
package ru.mivitra.shared.android.widget.ovaldrawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Рисует эллипс одного цвета на всю область
 */
class OvalDrawable(@ColorInt color: Int) : Drawable() {

    private val paint = Paint().apply {
        isAntiAlias = true
        this.color = color
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        // A new RectF is made from bounds on each draw; 100×40 bounds give an ellipse 100 wide and
        // 40 tall, square bounds a circle.
        canvas.drawOval(RectF(bounds), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getAlpha() = paint.alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * TRANSLUCENT because the corners outside the oval stay transparent.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
