/*
 * The width spec is passed for both dimensions, so an exact width makes the height equal to it: a
 * frame 120 px wide is 120 px tall.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame as high as it is wide. */
class SquareFrameLayoutByWidth @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
