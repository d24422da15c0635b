/*
 * Draws the theme's list divider along the bottom edge of each visible row, indented from the left
 * by a fixed inset. The divider is read once from the theme when the decoration is built. No space
 * is reserved for it, so it is painted over the lower pixels of each row.
 */
package ru.mivitra.calllog.api.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import ru.mivitra.calllog.api.R

class CallLogItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        private val ATTRS = intArrayOf(
            android.R.attr.listDivider,
        )
    }

    private val divider: Drawable?

    private val startInset = context.resources
        .getDimensionPixelSize(R.dimen.calllog_item_divider_inset)

    private val bounds: Rect = Rect()

    init {
        val array: TypedArray = context.obtainStyledAttributes(ATTRS)
        // This is null when the theme defines no listDivider, and then onDrawOver draws nothing.
        divider = array.getDrawable(0)
        array.recycle()
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) drawDivider(c, parent)
    }

    private fun drawDivider(canvas: Canvas, parent: RecyclerView) {
        val left: Int
        val right: Int
        // Saving and restoring the canvas keeps the padding clip from affecting anything drawn
        // after the dividers.
        canvas.save()
        // With clipToPadding, dividers are limited to the padded area, so rows scrolled under the
        // padding do not show their dividers there.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + startInset
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = startInset
            right = parent.width
        }
        val childCount: Int = parent.childCount
        val dividerDrawable: Drawable = this.divider!!
        repeat(childCount) { i ->
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to a row while it is being animated.
            val bottom: Int = bounds.bottom + Math.round(child.translationY)
            // For example, bottom 200 with an intrinsic height of 2 gives bounds 198 to 200,
            // inside the row's own area.
            val top = bottom - dividerDrawable.intrinsicHeight
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(canvas)
        }
        canvas.restore()
    }
}
