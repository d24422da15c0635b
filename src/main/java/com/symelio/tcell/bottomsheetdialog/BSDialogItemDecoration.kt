/*
 * Paints a themed divider line under each visible row of a list except the last, on top of the
 * rows because it draws in onDrawOver. The drawable is read once from the theme's listDivider
 * attribute, and one Rect is refilled for each child.
 */
package com.symelio.tcell.bottomsheetdialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.symelio.tcell.R
import ru.mivitra.shared.android.utils.getResourceFromAttribute

internal class BSDialogItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * Added to the left edge so the lines start indented.
     */
    private val startInset = 36

    private val divider: Drawable?
    private val bounds = Rect()

    init {
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        drawDivider(c, parent)
    }

    private fun drawDivider(c: Canvas, parent: RecyclerView) {
        c.save()
        val left: Int
        val right: Int
        // With clipToPadding the line spans the padded area and the canvas is clipped to that
        // area; otherwise the line runs to the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + startInset
            right = parent.width - parent.paddingRight
            c.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = startInset
            right = parent.width
        }

        val childCount = parent.childCount
        // No divider is drawn after the last child
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)

            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY makes the lines move with animated rows; e.g. bottom 200 and
            // translation 0.4 round to 200, and a 2-pixel drawable then gets top 198.
            val bottom: Int = bounds.bottom + Math.round(child.translationY)
            val top: Int = bottom - divider!!.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.clearColorFilter()
            // SRC mode paints the whole drawable in the chat_divider colour.
            divider.setColorFilter(
                context.getResourceFromAttribute(R.attr.chat_divider),
                PorterDuff.Mode.SRC,
            )
            divider.draw(c)
        }
        c.restore()
    }
}
