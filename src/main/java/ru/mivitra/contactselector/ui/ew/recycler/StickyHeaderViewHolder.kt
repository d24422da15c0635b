package ru.mivitra.contactselector.ui.ew.recycler

import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.contactselector.ui.ew.databinding.ItemContactselectorStickyheaderBinding

/**
 * Sticky header of the contact list: the first letter of the names below it.
 */
internal class StickyHeaderViewHolder(private val binding: ItemContactselectorStickyheaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(letter: Char) {
        binding.contactslistItemHeaderText.text = letter.toString()
    }
}
