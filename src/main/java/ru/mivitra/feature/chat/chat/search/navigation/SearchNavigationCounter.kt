/*
 * Tracks a zero-based position among search results and mirrors it in the panel's counter text.
 * init resets the position for a new size, and increase and reduce step by one, each refreshing
 * the text. Nothing here clamps the value, so callers check isMaxSize and isMinSize first.
 */
package ru.mivitra.feature.chat.chat.search.navigation

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatFragment

class SearchNavigationCounter(private val fragment: ChatFragment) {

    private val searchNavigationPanel: View = fragment.requireView().findViewById(
        R.id.chat_search_navigation_panel
    )
    private val counterText: AppCompatTextView = searchNavigationPanel.findViewById(
        R.id.search_navigation_counter_view
    )

    private var counter = 0
    private var maxSize = 0

    fun get() = counter

    /**
     * True for an empty result set, which stops forward steps at once.
     */
    fun isMaxSize(): Boolean = maxSize == 0 || counter == maxSize - 1

    fun isMinSize(): Boolean = counter == 0

    fun init(maxSize: Int) {
        counter = 0
        this.maxSize = maxSize

        updateCounterInfo()
    }

    fun increase() {
        counter++
        updateCounterInfo()
    }

    fun reduce() {
        counter--
        updateCounterInfo()
    }

    private fun updateCounterInfo() {
        // Displayed one-based: counter 2 with maxSize 5 formats the string with 3 and 5, and zero
        // results give 0 and 0.
        val counterValue = if (maxSize == 0) 0 else counter + 1
        val text = fragment.getString(R.string.chat_search_navigation_counter, counterValue, maxSize)
        counterText.text = text
    }
}
