/*
 * Keeps the message list at position 0, treated as the bottom, when new items arrive while the
 * user is already there.
 */
package ru.mivitra.feature.chat.chat.messages.datasource

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessagesAdapterDataObserver(
    private val linearLayoutManager: LinearLayoutManager,
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        scrollToBottomIfBottomIsAlreadyReachedWhenAddingItems()
    }

    private fun scrollToBottomIfBottomIsAlreadyReachedWhenAddingItems() {
        val lastVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

        // If item 0 was not fully visible, the user has scrolled away, and the scroll position is
        // left as it is.
        if (lastVisibleItemPosition == 0) {
            linearLayoutManager.scrollToPosition(0)
        }
    }
}
