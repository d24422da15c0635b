/*
 * Binds a chat-participant search result into the contact row layout. The avatar and name come
 * from the model, the mark view is hidden, and a click hands the model to the supplied listener.
 * The inherited showSectionTitle runs last to show or hide the header above the row.
 */
package ru.mivitra.feature.search.search.adapter.viewholders

import android.view.View
import ru.mivitra.feature.search.databinding.MsItemContactBinding
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListener
import ru.mivitra.feature.search.search.item.ResultChatParticipantsModel
import ru.mivitra.feature.search.utils.loadAvatar

class ResultChatParticipantsHolder(
    private val binding: MsItemContactBinding,
) : ResultItemHolder<ResultChatParticipantsModel>(
    binding = binding,
    searchResultSectionTitle = binding.searchResultSectionTitle
) {

    override fun bindView(
        model: ResultChatParticipantsModel,
        onClickListener: ResultOnClickListener<ResultChatParticipantsModel>?,
        sectionTitle: String?
    ) {
        loadAvatar(
            imageView = binding.searchContactItemAvatar,
            id = model.id,
            title = model.title,
            avatarUri = model.avatarUri
        )

        binding.searchContactItemName.text = model.title
        // INVISIBLE hides the mark but, unlike GONE, keeps its space in the layout.
        binding.searchContactItemTorronorMark.visibility = View.INVISIBLE
        binding.root.setOnClickListener {
            onClickListener?.onClick(model)
        }
        showSectionTitle(sectionTitle)
    }
}
