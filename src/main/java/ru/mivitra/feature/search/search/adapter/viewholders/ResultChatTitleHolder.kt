/*
 * Fills the contact row layout for a search hit on a chat's title, using the model's id, title and
 * avatarUri for the avatar and its title for the name text. The mark view stays hidden, and clicks
 * go to the optional listener with this model.
 */
package ru.mivitra.feature.search.search.adapter.viewholders

import android.view.View
import ru.mivitra.feature.search.databinding.MsItemContactBinding
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListener
import ru.mivitra.feature.search.search.item.ResultChatTitleModel
import ru.mivitra.feature.search.utils.loadAvatar

class ResultChatTitleHolder(
    private val binding: MsItemContactBinding,
) : ResultItemHolder<ResultChatTitleModel>(
    binding = binding,
    searchResultSectionTitle = binding.searchResultSectionTitle
) {

    override fun bindView(
        model: ResultChatTitleModel,
        onClickListener: ResultOnClickListener<ResultChatTitleModel>?,
        sectionTitle: String?
    ) {
        loadAvatar(
            imageView = binding.searchContactItemAvatar,
            id = model.id,
            title = model.title,
            avatarUri = model.avatarUri
        )

        binding.searchContactItemName.text = model.title
        binding.searchContactItemTorronorMark.visibility = View.INVISIBLE
        // With a null listener the row still takes clicks, but nothing is called.
        binding.root.setOnClickListener {
            onClickListener?.onClick(model)
        }
        showSectionTitle(sectionTitle)
    }
}
