/*
 * Shows a list of result models in a RecyclerView and picks the holder and layout from each item's
 * view type id. getItemViewType returns that id, and createViewHolderOnType reads it as an index
 * into ViewType.values(). onBindViewHolder passes each holder its item, an optional click listener
 * built for that item, and a section title looked up by adapter position. Assigning items does not
 * refresh the list on its own; the caller has to notify the adapter.
 */
package ru.mivitra.feature.search.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.feature.search.databinding.MsItemChatBinding
import ru.mivitra.feature.search.databinding.MsItemContactBinding
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListenerProvider
import ru.mivitra.feature.search.search.adapter.viewholders.ResultChatMessageHolder
import ru.mivitra.feature.search.search.adapter.viewholders.ResultChatParticipantsHolder
import ru.mivitra.feature.search.search.adapter.viewholders.ResultChatTitleHolder
import ru.mivitra.feature.search.search.adapter.viewholders.ResultContactHolder
import ru.mivitra.feature.search.search.adapter.viewholders.ResultItemHolder
import ru.mivitra.feature.search.search.item.ResultItemModel
import ru.mivitra.feature.search.search.item.ViewType
import ru.mivitra.feature.search.search.item.ViewType.CHAT_WITH_MESSAGE
import ru.mivitra.feature.search.search.item.ViewType.CHAT_WITH_PARTICIPANTS
import ru.mivitra.feature.search.search.item.ViewType.CHAT_WITH_TITLE
import ru.mivitra.feature.search.search.item.ViewType.CONTACT
import ru.mivitra.feature.search.search.item.ViewType.EMPTY

class ResultItemsAdapter<M : ResultItemModel>(
    private val onClickListenerProvider: ResultOnClickListenerProvider<M>?,
    private val sectionTitleProvider: ResultSectionTitleProvider
) : RecyclerView.Adapter<ResultItemHolder<M>>() {

    /**
     * Starts empty, so getItemCount is 0 until a list is assigned.
     */
    var items: List<M> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultItemHolder<M> {
        return createViewHolderOnType(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // The id must be a ViewType ordinal, because createViewHolderOnType indexes values() with
        // it; an id outside that range throws ArrayIndexOutOfBoundsException.
        return items[position].getViewTypeId()
    }

    override fun onBindViewHolder(holder: ResultItemHolder<M>, position: Int) {
        val item = items[position]
        // The listener is null when no provider was given. The title depends only on position, so
        // the same row index always gets the same title whatever item sits there.
        holder.bindView(item, onClickListenerProvider?.provide(item), sectionTitleProvider.provide(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun createViewHolderOnType(
        parent: ViewGroup,
        viewTypeId: Int
    ): ResultItemHolder<M> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The when covers every ViewType constant, so adding a constant makes the compiler require
        // a new branch here.
        return when (ViewType.values()[viewTypeId]) {
            CHAT_WITH_MESSAGE -> {
                // Only this branch uses the chat item layout; all the others inflate the contact
                // layout. attachToParent is false because RecyclerView attaches the view itself.
                ResultChatMessageHolder(
                    MsItemChatBinding.inflate(layoutInflater, parent, false)
                ) as ResultItemHolder<M>
            }
            CONTACT -> {
                ResultContactHolder(
                    MsItemContactBinding.inflate(layoutInflater, parent, false)
                ) as ResultItemHolder<M>
            }
            CHAT_WITH_TITLE -> {
                ResultChatTitleHolder(
                    MsItemContactBinding.inflate(layoutInflater, parent, false)
                ) as ResultItemHolder<M>
            }
            CHAT_WITH_PARTICIPANTS -> {
                ResultChatParticipantsHolder(
                    MsItemContactBinding.inflate(layoutInflater, parent, false)
                ) as ResultItemHolder<M>
            }
            // An empty row reuses the contact holder and the contact layout.
            EMPTY -> {
                ResultContactHolder(
                    MsItemContactBinding.inflate(layoutInflater, parent, false)
                ) as ResultItemHolder<M>
            }
        }
    }
}
