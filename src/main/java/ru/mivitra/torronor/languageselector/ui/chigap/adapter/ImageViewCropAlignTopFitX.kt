/*
 * An image view that places its drawable with its own image matrix, rebuilt on every frame change.
 * A drawable that fits both dimensions is left unscaled; otherwise it is scaled to the view width.
 * It is then centred horizontally with its top at the view's top.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

internal class ImageViewCropAlignTopFitX : AppCompatImageView {
    constructor(context: Context) : super(context) {
        // Every constructor selects MATRIX so that the view draws with the matrix built in
        // setFrame.
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    // Scales the drawable down to the view width only when it doesn't fit, centres it horizontally and pins it to the top
    override fun setFrame(
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ): Boolean {
        // Without a drawable there is nothing to place, so only the frame is set.
        val d = drawable ?: return super.setFrame(l, t, r, b)
        val viewWidth = (r - l).toFloat()
        val viewHeight = (b - t).toFloat()
        val dWidth = d.intrinsicWidth.toFloat()
        val dHeight = d.intrinsicHeight.toFloat()
        val scale: Float =
            when {
                // For a 1080x1920 view, a 540x800 drawable keeps scale 1 and a 2160x800 drawable
                // gets 1080/2160 = 0.5. If only the height overflows, the width ratio is still
                // used, so a 540x2400 drawable gets 2.0.
                viewWidth >= dWidth && viewHeight >= dHeight -> 1.0f
                else -> viewWidth / dWidth
            }
        val scaledWidth = dWidth * scale
        val matrix = imageMatrix
        matrix.setScale(scale, scale, 0f, 0f)
        // At scale 1 the 540-wide drawable is shifted (1080 - 540)/2 = 270. The vertical offset is
        // always 0.
        matrix.postTranslate((viewWidth - scaledWidth) / 2, 0f)
        imageMatrix = matrix
        return super.setFrame(l, t, r, b)
    }
}
