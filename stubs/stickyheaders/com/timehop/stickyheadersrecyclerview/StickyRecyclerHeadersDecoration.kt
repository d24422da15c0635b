/*
 * Stand-in for stickyheadersrecyclerview (com.timehop), whose only published build is written
 * against the pre-AndroidX support RecyclerView. Only the members the contact lists call are here.
 */
package com.timehop.stickyheadersrecyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a header above the first item of each group of a vertical list; the header of the group
 * at the top stays pinned until the next one pushes it up.
 */
class StickyRecyclerHeadersDecoration(
    headersAdapter: StickyRecyclerHeadersAdapter<*>
) : RecyclerView.ItemDecoration() {

    @Suppress("UNCHECKED_CAST")
    private val adapter = headersAdapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>

    private val headers = HashMap<Long, RecyclerView.ViewHolder>()

    /**
     * This stub only makes room for headers above items, always setting the top offset from the
     * header's height, unlike the library, which also handles horizontal lists through its
     * orientation provider and then offsets the left edge by the header's width.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.top = header(parent, position).height
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var pinnedId: Long? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) continue
            val id = adapter.getHeaderId(position)
            val first = pinnedId == null
            if (!first && !startsGroup(position)) continue
            val header = header(parent, position)
            var top = child.top - header.height
            if (first) {
                pinnedId = id
                top = maxOf(top, 0)
                nextGroupTop(parent, i, id)?.let { top = minOf(top, it - 2 * header.height) }
            }
            canvas.save()
            canvas.translate(child.left.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }

    private fun startsGroup(position: Int): Boolean {
        val id = adapter.getHeaderId(position)
        return id >= 0 && (position == 0 || adapter.getHeaderId(position - 1) != id)
    }

    private fun nextGroupTop(parent: RecyclerView, from: Int, id: Long): Int? =
        (from + 1 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { child ->
            val position = parent.getChildAdapterPosition(child)
            position != RecyclerView.NO_POSITION && adapter.getHeaderId(position).let { it >= 0 && it != id }
        }?.top

    private fun header(parent: RecyclerView, position: Int): View {
        val id = adapter.getHeaderId(position)
        val holder = headers.getOrPut(id) { adapter.onCreateHeaderViewHolder(parent) }
        adapter.onBindHeaderViewHolder(holder, position)
        val view = holder.itemView
        val width = View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(
            ViewGroup.getChildMeasureSpec(width, 0, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT),
            ViewGroup.getChildMeasureSpec(height, 0, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
