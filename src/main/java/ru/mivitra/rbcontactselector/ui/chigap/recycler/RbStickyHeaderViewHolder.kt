package ru.mivitra.rbcontactselector.ui.chigap.recycler

import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.rbcontactselector.ui.chigap.databinding.ItemRbcontactselectorStickyheaderBinding

/**
 * Sticky header of the contact list: the first letter of the names below it.
 */
class RbStickyHeaderViewHolder(private val binding: ItemRbcontactselectorStickyheaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(letter: Char) {
        binding.rbcontactselectorItemHeaderText.text = letter.toString()
    }
}
