package ru.mivitra.torronor.shared.indicatorfastscroller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A column of indicators (letters) beside a list: touching one scrolls the list to the first item
 * that has it. The indicators are read from the list's items through [updateItemIndicator].
 */
class FastScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private var getItemIndicator: (Int) -> FastScrollItemIndicator? = { null }
    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER_HORIZONTAL
        setTextColor(Color.DKGRAY)
    }

    /** The indicators shown, each with the position of its first item. */
    internal var itemIndicatorsWithPositions: List<Pair<FastScrollItemIndicator, Int>> by onUpdate { _: List<Pair<FastScrollItemIndicator, Int>> -> bindIndicators() }
    internal var onIndicatorSelected: ((FastScrollItemIndicator, Int) -> Unit)? = null
    internal var onIndicatorReleased: (() -> Unit)? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refresh()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = refresh()
    }

    init {
        orientation = VERTICAL
        addView(textView)
        itemIndicatorsWithPositions = emptyList()
    }

    fun setupWithRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        refresh()
    }

    internal fun updateItemIndicator(getItemIndicator: (Int) -> FastScrollItemIndicator?) {
        this.getItemIndicator = getItemIndicator
        refresh()
    }

    private fun refresh() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        itemIndicatorsWithPositions = (0 until count)
            .mapNotNull { position -> getItemIndicator(position)?.let { it to position } }
            .distinctBy { it.first }
    }

    private fun bindIndicators() {
        textView.text = itemIndicatorsWithPositions.joinToString("\n") { (indicator, _) ->
            (indicator as? FastScrollItemIndicator.Text)?.text ?: "•"
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val indicators = itemIndicatorsWithPositions
        if (indicators.isEmpty() || textView.height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = ((event.y - textView.top) / textView.height * indicators.size).toInt()
                    .coerceIn(0, indicators.size - 1)
                val (indicator, position) = indicators[index]
                TextColorUtil.highlightAtIndex(textView, index, Color.BLUE)
                (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                    ?: recyclerView?.scrollToPosition(position)
                onIndicatorSelected?.invoke(indicator, (textView.top + textView.height * (index + 0.5f) / indicators.size).toInt())
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                TextColorUtil.clearHighlight(textView)
                onIndicatorReleased?.invoke()
            }
        }
        return super.onTouchEvent(event)
    }
}
