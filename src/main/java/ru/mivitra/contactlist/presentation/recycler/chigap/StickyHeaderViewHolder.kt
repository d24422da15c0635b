package ru.mivitra.contactlist.presentation.recycler.chigap

import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.contactlist.presentation.recycler.chigap.databinding.ChigapContactslistItemStickyheaderBinding

/**
 * Sticky header of the contact list: the first letter of the names below it.
 */
class StickyHeaderViewHolder(private val binding: ChigapContactslistItemStickyheaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(letter: Char) {
        binding.contactslistItemHeaderText.text = letter.toString()
    }
}
