/*
 * Binds a contact search result into the shared row layout, takes the avatar and name text from
 * the model, and forwards row clicks with the model to the listener before the section header is
 * applied.
 */
package ru.mivitra.feature.search.search.adapter.viewholders

import ru.mivitra.feature.search.databinding.MsItemContactBinding
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListener
import ru.mivitra.feature.search.search.item.ResultContactModel
import ru.mivitra.feature.search.utils.getVisibleIfTrue
import ru.mivitra.feature.search.utils.loadAvatar

/**
 * Shows a contact result, marking contacts that have isTorronorContact set.
 */
class ResultContactHolder(
    private val binding: MsItemContactBinding,
) : ResultItemHolder<ResultContactModel>(
    binding = binding,
    searchResultSectionTitle = binding.searchResultSectionTitle
) {

    override fun bindView(
        model: ResultContactModel,
        onClickListener: ResultOnClickListener<ResultContactModel>?,
        sectionTitle: String?
    ) {
        // The avatar uses name as its title, where the chat holders pass title.
        loadAvatar(
            imageView = binding.searchContactItemAvatar,
            id = model.id,
            title = model.name,
            avatarUri = model.avatarUri
        )

        binding.searchContactItemName.text = model.name
        // Reassigned on each bind, so a reused row reflects the current contact's flag rather than
        // the one it last showed.
        binding.searchContactItemTorronorMark.visibility =
            model.isTorronorContact.getVisibleIfTrue()
        binding.root.setOnClickListener {
            onClickListener?.onClick(model)
        }
        showSectionTitle(sectionTitle)
    }
}
