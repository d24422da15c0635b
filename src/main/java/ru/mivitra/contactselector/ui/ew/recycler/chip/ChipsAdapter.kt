/*
 * Shows contacts as chips, one ChipViewHolder each. A chip click arrives as a position, is mapped
 * back to the contact at that position, and is then passed to onChipClick.
 */
package ru.mivitra.contactselector.ui.ew.recycler.chip

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.contactselector.ui.ew.databinding.ItemChipContactselectorBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

internal class ChipsAdapter(
    private val onChipClick: (item: ContactsItem) -> Unit
) : BaseAdapter<ChipViewHolder, ItemChipContactselectorBinding>(ItemChipContactselectorBinding::inflate) {

    var items: List<ContactsItem> by diffedListBy(ContactsItem::id)

    override fun getItemCount(): Int = items.size

    /**
     * This reference resolves to the private method that takes a position, not to the constructor
     * property with the same name.
     */
    override fun provideViewHolder(binding: ItemChipContactselectorBinding, viewType: Int): ChipViewHolder =
        ChipViewHolder(binding, this::onChipClick)

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The item is read when the click happens, so a list replaced through items is already
     * reflected.
     */
    private fun onChipClick(position: Int) {
        onChipClick.invoke(items[position])
    }
}
