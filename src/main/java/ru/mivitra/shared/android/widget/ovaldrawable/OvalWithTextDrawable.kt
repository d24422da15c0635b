/*
 * Draws a filled oval over its bounds with one line of text centred in it, sized as a percentage
 * of the height. The oval rectangle, text size and text position are computed on the first draw
 * from the bounds at that moment and reused afterwards. Alpha and colour filter are applied to
 * both paints together.
 */
package ru.mivitra.shared.android.widget.ovaldrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Рисует эллипс с текстом в цетнре
 */
class OvalWithTextDrawable (
    private val text: String = TEXT_DEFAULT,
    private val textSizePercentage: Int = TEXT_SIZE_PERCENTAGE_DEFAULT,
    @ColorInt
    private val textColor: Int = 0,
    @ColorInt
    private val backgroundColor: Int = Color.WHITE
) : Drawable() {

    companion object {
        private const val TEXT_DEFAULT = "-"
        private const val TEXT_SIZE_PERCENTAGE_DEFAULT = 40
    }

    private var placeholderBounds: RectF? = null

    private val textPaint = Paint()
    private var textStartXPoint: Float = 0f
    private var textStartYPoint: Float = 0f

    private val backgroundPaint = Paint()

    init {
        textPaint.run {
            isAntiAlias = true
            // A textColor of 0 means pick black or white from the background, so fully transparent
            // black cannot be chosen as text colour.
            color = getTextColor()
        }
        backgroundPaint.run {
            isAntiAlias = true
            color = backgroundColor
            style = Paint.Style.FILL
        }
    }

    override fun draw(canvas: Canvas) {
        (placeholderBounds ?: RectF(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat())
            .also {
                placeholderBounds = it
                calculateTextDimens()
            }
        ).let {
            canvas.drawOval(it, backgroundPaint)
        }

        canvas.drawText(text, textStartXPoint, textStartYPoint, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
        invalidateSelf()
    }

    override fun getAlpha() = textPaint.alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return -3
    }

    @ColorInt
    private fun getTextColor(): Int {
        return if (textColor == 0) getContrastBlackOrWhiteColor(backgroundColor) else textColor
    }

    @ColorInt
    private fun getContrastBlackOrWhiteColor(@ColorInt color: Int): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Weighted brightness: pure red (255, 0, 0) gives 76, below 128, so white text; white
        // gives 255, so black text.
        return if ((red * 299 + green * 587 + blue * 114) / 1000 >= 128) { Color.BLACK } else { Color.WHITE }
    }

    private fun calculateTextDimens() {
        textPaint.textSize = calculateTextSize()
        textStartXPoint = calculateTextStartXPoint()
        textStartYPoint = calculateTextStartYPoint()
    }

    /**
     * Example: height 100 with the default 40 gives 40 px text.
     */
    private fun calculateTextSize() = bounds.height() * textSizePercentage / 100f

    /**
     * Centres the measured width, so textSize must be set first, which calculateTextDimens does by
     * its order.
     */
    private fun calculateTextStartXPoint() = bounds.width() / 2f - textPaint.measureText(text) / 2f

    /**
     * Puts the baseline so the text's vertical middle sits at the centre: ascent -30 and descent 8
     * at height 100 give 50 + 11 = 61.
     */
    private fun calculateTextStartYPoint() = bounds.height() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
}
