/*
 * Shows search results as one RecyclerView that is rebuilt on each call. showRecentChats and
 * showResult both clear the layout, inflate a fresh binding and build a ResultItemsAdapter. That
 * adapter gets the current listener provider and a function mapping a position to a header title
 * or null. The new list is then added as the only child. The provider is passed by value at build
 * time, so it must be set before a show call to reach that list.
 */
package ru.mivitra.feature.search.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import ru.mivitra.feature.search.R
import ru.mivitra.feature.search.databinding.MsLayoutSearchResultBinding
import ru.mivitra.feature.search.search.adapter.ResultItemsAdapter
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListenerProvider
import ru.mivitra.feature.search.search.item.ResultChatMessageModel
import ru.mivitra.feature.search.search.item.ResultItemModel
import ru.mivitra.feature.search.search.item.SearchResultModel

class SearchResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {

    var onItemClickListenerProvider: ResultOnClickListenerProvider<ResultItemModel>? = null

    fun setListenersProvider(itemListenerProvider: ResultOnClickListenerProvider<ResultItemModel>) {
        this.onItemClickListenerProvider = itemListenerProvider
    }

    /**
     * Removing the children drops the previous list and its adapter, so each show call leaves just
     * the list it adds.
     */
    fun clearResult() {
        removeAllViews()
    }

    fun showRecentChats(chatModels: List<ResultChatMessageModel>) {
        clearResult()
        // An empty list leaves the view blank, with no header.
        if (chatModels.isEmpty()) {
            return
        }
        val binding = inflateNewBinding()
        // Only position 0 gets a header, the recent chats title.
        val newAdapter = ResultItemsAdapter(
            onItemClickListenerProvider,
            { position -> if (position == 0) getTitleText(R.string.search_recent_chat_list_title) else null }
        )
        newAdapter.items = chatModels
        setRecyclerView(binding, newAdapter)
        addView(binding.root)
    }

    fun showResult(result: SearchResultModel) {
        clearResult()
        // Titles, then participants, then contacts form the top section, and chat messages follow
        // it.
        val resultModels = result.chatTitleModels +
                result.chatParticipantsModels +
                result.resultContactModels

        val chatMessages = result.chatMessageModels

        val binding = inflateNewBinding()
        // The contacts header sits at 0 and the chats header right after the top section. For
        // example, 2 titles, 1 participant and 3 contacts put the chats header at 6. An empty
        // section gets null, which no position matches, and with no top section the chats header
        // falls to 0.
        val contactListTitlePosition = resultModels.takeIf { it.isNotEmpty() }?.let { 0 }
        val chatListTitlePosition =
            chatMessages.takeIf { it.isNotEmpty() }?.let { resultModels.size }

        val newAdapter = ResultItemsAdapter(
            onItemClickListenerProvider,
            { position ->
                when (position) {
                    chatListTitlePosition -> getTitleText(R.string.search_chat_list_title)
                    contactListTitlePosition -> getTitleText(R.string.search_contact_list_title)
                    else -> null
                }
            }
        )

        newAdapter.items = resultModels + chatMessages

        setRecyclerView(binding, newAdapter)
        addView(binding.root)
    }

    /**
     * attachToRoot is false because the caller adds the root with addView itself; passing this
     * still supplies the parent's layout params.
     */
    private fun inflateNewBinding(): MsLayoutSearchResultBinding {
        return MsLayoutSearchResultBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private fun getTitleText(@StringRes titleRes: Int): String = context.getString(titleRes)

    private fun setRecyclerView(
        binding: MsLayoutSearchResultBinding,
        newAdapter: ResultItemsAdapter<ResultItemModel>
    ) {
        with(binding.searchResultRecyclerView) {
            adapter = newAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
        }
    }
}
