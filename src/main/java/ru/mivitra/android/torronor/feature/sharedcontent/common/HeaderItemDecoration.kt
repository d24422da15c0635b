/*
 * On each draw, finds the header position at or above the adapter position of the first laid-out
 * child and gets a view holder bound to it outside the list. That header is measured to the list's
 * width, laid out at the origin and drawn over the items. The drawing shifts upward when another
 * header child crosses the header's bottom edge. The bound holder is cached with its position and
 * dropped on any adapter data change.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the topmost visible section drawn at the top of the list; the next header
 * pushes it up. [predicate] tells whether the item at a position is a header.
 */
class HeaderItemDecoration(
    recyclerView: RecyclerView,
    private val predicate: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Holds the header position and the holder bound to it, reused while that header stays on top.
     * It is null before the first draw and after every data change.
     */
    private var header: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Only the adapter present at construction is observed, so the adapter must be set before
        // this decoration is built for changes to clear the cache.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                header = null
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                header = null
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                header = null
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                header = null
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                header = null
            }
        })
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val headerView = headerViewFor(topPosition, parent) ?: return
        fixLayoutSize(parent, headerView)
        val contactPoint = headerView.bottom
        val nextHeader = (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { child ->
            child.bottom > contactPoint && child.top <= contactPoint &&
                parent.getChildAdapterPosition(child).let { it != RecyclerView.NO_POSITION && predicate(it) }
        }
        canvas.save()
        // nextHeader.top is at most the header's height, so the shift is zero or upward. For
        // example, a 48 px header with the next header's top at 30 px is drawn from -18 to 30 px.
        // No shift applies when the crossing header is the top child itself.
        if (nextHeader != null && nextHeader !== topChild) canvas.translate(0f, (nextHeader.top - headerView.height).toFloat())
        headerView.draw(canvas)
        canvas.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerViewFor(topPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        // Scans back from the top position. For example, with headers at 0 and 5 and item 3 on
        // top, it picks 0. With no header there, nothing is drawn.
        val headerPosition = (topPosition downTo 0).firstOrNull(predicate) ?: return null
        header?.let { (position, holder) -> if (position == headerPosition) return holder.itemView }
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition))
        adapter.onBindViewHolder(holder, headerPosition)
        header = headerPosition to holder
        return holder.itemView
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
