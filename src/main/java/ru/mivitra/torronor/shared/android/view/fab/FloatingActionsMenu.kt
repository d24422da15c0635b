package ru.mivitra.torronor.shared.android.view.fab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A column of [FloatingActionButton]s under one main button: a tap on the main button shows or
 * hides the actions.
 */
class FloatingActionsMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mainButton = FloatingActionButton(context).apply {
        setImageResource(android.R.drawable.ic_input_add)
        contentDescription = "+"
        setOnClickListener { toggle() }
    }

    var isExpanded: Boolean = false
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.END or Gravity.BOTTOM
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(mainButton)
        applyState()
    }

    fun expand() {
        isExpanded = true
        applyState()
    }

    fun collapse() {
        isExpanded = false
        applyState()
    }

    fun toggle() = if (isExpanded) collapse() else expand()

    private fun applyState() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== mainButton) child.visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }
}
