/*
 * Hands the current list of contacts to chip view holders and maps a chip click back to its
 * contact. Setting items replaces the list that the count, binding and clicks all read.
 */
package ru.mivitra.rbcontactselector.ui.chigap.recycler.chip

import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy
import ru.mivitra.rbcontactselector.ui.chigap.databinding.ItemChipRbcontactselectorBinding
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

class RbChipsAdapter(
    private val onChipClick: (ContactsItemModel) -> Unit
) : BaseAdapter<RbChipViewHolder, ItemChipRbcontactselectorBinding>(ItemChipRbcontactselectorBinding::inflate) {

    /**
     * Keyed by ContactsItemModel::id when the list is diffed.
     */
    var items: List<ContactsItemModel> by diffedListBy(ContactsItemModel::id)

    override fun getItemCount(): Int = items.size

    override fun provideViewHolder(
        binding: ItemChipRbcontactselectorBinding,
        viewType: Int
    ): RbChipViewHolder =
        RbChipViewHolder(binding) { onChipClick(items[it]) }

    override fun onBindViewHolder(holderRb: RbChipViewHolder, position: Int) {
        holderRb.bind(items[position])
    }
}
