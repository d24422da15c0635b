package ru.mivitra.torronor.shared.android.view.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds a message's media preview and clips it to the rounded corners of its chat bubble.
 */
class PreviewChatHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val bounds = RectF()

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners, x and y each. */
    private val radii = FloatArray(8)

    /**
     * Corners on the bubble's tail side are passed as 0: a left bubble's left corners, a right
     * bubble's right corners.
     */
    fun assignCornersRadii(topLeft: Float, bottomLeft: Float, topRight: Float, bottomRight: Float) {
        listOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { i, r ->
            radii[2 * i] = r
            radii[2 * i + 1] = r
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
