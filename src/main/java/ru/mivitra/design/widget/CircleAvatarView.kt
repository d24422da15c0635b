/*
 * A circular image view that can also draw a short text label, such as initials, over its image,
 * with color, size and initial text taken from XML attributes. Every image setter clears the text,
 * so the label shows only until a bitmap, drawable, resource, URI or solid color is set. Setting
 * text again afterwards brings the label back over the new image. loadAvatar hands a URL to Glide,
 * which puts the result in through setImageDrawable and so also clears the label.
 */
package ru.mivitra.design.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.properties.Delegates
import ru.mivitra.design.R

class CircleAvatarView : CircleImageView {
    private val textPaint : Paint
    private var textPosition: PointF by Delegates.notNull()
    /**
     * An equal non-null value returns early without a redraw; when the current value is null, any
     * assignment, even null, invalidates.
     */
    var text: String? = null
        set(value) {
            field?.let { str ->
                if (str == value) {
                    return
                }
            }
            field = value
            invalidate()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            alpha = TEXT_PAINT_ALPHA
            textAlign = Paint.Align.CENTER
        }
        var textColor = DEFAULT_TEXT_COLOR
        var textSize = DEFAULT_TEXT_SIZE
        // Reads attributes with defStyleAttr as the default style; the typed array is recycled in
        // finally even if a read throws.
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.CircleAvatarView, defStyleAttr, 0).apply {
            try {
                textColor = getColor(R.styleable.CircleAvatarView_avatarTextColor, textColor)
                // The size is read in pixels, so the fallback of 20 means 20 px, not sp.
                textSize = getDimensionPixelSize(R.styleable.CircleAvatarView_avatarTextSize, textSize)
                text = getString(R.styleable.CircleAvatarView_avatarText)
            } finally {
                recycle()
            }
        }
        textPaint.color = textColor
        textPaint.textSize = textSize.toFloat()
        post { textPosition = PointF(measuredWidth * TEXT_POSITION_WIDTH_FACTOR, measuredHeight * TEXT_POSITION_HEIGHT_FACTOR) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // isEmpty treats null and "" alike, so removeText is enough to hide the label.
        if (!TextUtils.isEmpty(text)) {
            drawText(canvas)
        }
    }

    /**
     * Clearing text before the image change means a label set earlier never lingers over a new
     * picture.
     */
    override fun setImageBitmap(bm: Bitmap) {
        removeText()
        super.setImageBitmap(bm)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        removeText()
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(resId: Int) {
        removeText()
        super.setImageResource(resId)
    }

    override fun setImageURI(uri: Uri?) {
        removeText()
        super.setImageURI(uri)
    }

    /**
     * Fills the circle with a solid color through setImageDrawable, which clears the text too.
     */
    fun setColor(@ColorInt color: Int) {
        setImageDrawable(ColorDrawable(color))
    }

    fun loadAvatar(uri: String) {
        // An empty URI is ignored, leaving the current image and text untouched.
        if (TextUtils.isEmpty(uri)) {
            return
        }
        Glide.with(context).load(uri).into(this)
    }

    private fun drawText(canvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight
        // With center alignment, x is the horizontal middle and y is the baseline at 64% of the
        // height; a 100×100 px view draws at (50, 64). The !! relies on onDraw having checked that
        // the text is not empty.
        canvas.drawText(text!!, width * TEXT_POSITION_WIDTH_FACTOR, height * TEXT_POSITION_HEIGHT_FACTOR, textPaint)
    }

    private fun removeText() {
        text = null
    }

    companion object {

        private val DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF")
        private const val DEFAULT_TEXT_SIZE = 20

        private const val TEXT_POSITION_WIDTH_FACTOR = 0.5f
        private const val TEXT_POSITION_HEIGHT_FACTOR = 0.64f
        private const val TEXT_PAINT_ALPHA = 255
    }
}
