package ru.mivitra.torronor.dialer.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view which displays a single dialpad key's digit (e.g. "6") or English (e.g. "MNO").
 * Renders the text centered within the drawable area of the
 * button. (Compensates for the gap between the top of the bounding box of a character and the top of
 * that character.
 */
class DialpadDigitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Bounds for calculating text size.
    private val textBounds = Rect()

    // Text to draw.
    private lateinit var text: String

    /**
     * Draw the text anchored at the top-left instead of baseline so it can be easily translated.
     */
    override fun onDraw(canvas: Canvas?) {
        // Default TextView drawing is skipped; this drawText is the only rendering. The colour is
        // read each draw so state colour changes show.
        canvas?.let{
            paint.color = currentTextColor

            // Translate so the text is drawn with the top left at (0, 0).
            canvas.drawText(
                text,
                -textBounds.left.toFloat(),
                (-textBounds.top).toFloat(),
                paint
            )
        }
    }

    /**
     * Measure and set up the text to be centered correctly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so TextView's own measurement is done; its dimensions are then overwritten
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Cached for onDraw, which depends on onMeasure having set it first.
        text = getText().toString()
        paint.getTextBounds(text, 0, text.length, textBounds)

        // Sized to the tight glyph bounds. For example, bounds (1, -20, 11, 0) give 10 by 20, and
        // onDraw draws at (-1, 20) so the glyph's top-left lands at (0, 0).
        setMeasuredDimension(
            resolveSize(textBounds.width(), widthMeasureSpec),
            resolveSize(textBounds.height(), heightMeasureSpec)
        )
    }
}
