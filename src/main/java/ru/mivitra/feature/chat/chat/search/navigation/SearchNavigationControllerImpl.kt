/*
 * Drives the search navigation panel: showing results makes it visible, resets the counter to the
 * result count and scrolls to the first hit. The up and down buttons move the counter by one and
 * scroll to the message at its new index. The latest chat state from updateState supplies the
 * message list used for scrolling.
 */
package ru.mivitra.feature.chat.chat.search.navigation

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.utils.scrollToMessage
import ru.mivitra.shared.android.utils.setOnClick

class SearchNavigationControllerImpl(
    private val fragment: ChatFragment,
    private val recyclerView: RecyclerView?
) : SearchNavigationController {

    /**
     * Views are looked up in the constructor through requireView, so the fragment's view must
     * already exist when this controller is created.
     */
    private val searchNavigationPanel: View = fragment.requireView().findViewById(
        R.id.chat_search_navigation_panel
    )
    private val upButton: AppCompatImageView = searchNavigationPanel.findViewById(
        R.id.search_navigation_up_button
    )
    private val downButton: AppCompatImageView = searchNavigationPanel.findViewById(
        R.id.search_navigation_down_button
    )

    /**
     * Never read before onShowSearchResult assigns it: with an uninitialised counter, size 0 makes
     * isMaxSize true and index 0 makes isMinSize true, so both buttons return early.
     */
    private lateinit var searchResult: List<SmartSearchResultDto>
    private var currentChatState: ChatState? = null

    /**
     * Created on first use, which also requires the fragment's view to exist.
     */
    private val counter: SearchNavigationCounter by lazy { SearchNavigationCounter(fragment) }

    init {
        initListeners()
    }

    override fun updateState(state: ChatState) {
        this.currentChatState = state
    }

    override fun onHideSearchResult() {
        hideSearchNavigationPanel()
    }

    override fun onShowSearchResult(result: List<SmartSearchResultDto>) {
        searchResult = result
        showSearchNavigationPanel()
        // The counter must be reset before scrolling, because scrollToNewElement indexes the
        // results with counter.get().
        counter.init(searchResult.size)
        goToFirstElement()
    }

    private fun initListeners() {
        upButton.setOnClick {
            goToNextElement()
        }

        downButton.setOnClick {
            goToPreviousElement()
        }
    }

    private fun showSearchNavigationPanel() {
        searchNavigationPanel.visibility = VISIBLE
    }

    private fun hideSearchNavigationPanel() {
        searchNavigationPanel.visibility = GONE
    }

    private fun goToFirstElement() {
        // An empty result leaves the counter at 0 of 0 and skips scrolling, since index 0 would be
        // out of range.
        if (searchResult.isEmpty()) return

        scrollToNewElement()
    }

    private fun goToNextElement() {
        if (counter.isMaxSize()) return
        resetBackgroundCurrentElement()

        counter.increase()
        scrollToNewElement()
    }

    private fun goToPreviousElement() {
        if (counter.isMinSize()) return
        resetBackgroundCurrentElement()

        counter.reduce()
        scrollToNewElement()
    }

    private fun resetBackgroundCurrentElement() {
    }

    /**
     * If updateState has not been called yet, a null message list is passed on to scrollToMessage.
     */
    private fun scrollToNewElement() {
        val list = currentChatState?.messages
        val message = searchResult[counter.get()].message

        recyclerView?.scrollToMessage(message, list)
    }
}
