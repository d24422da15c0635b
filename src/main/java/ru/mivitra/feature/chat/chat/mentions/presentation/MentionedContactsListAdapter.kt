/*
 * Shows mention candidates in a RecyclerView and turns a row tap into the ContactsSearchDTO at
 * that position, which it passes to onContactClick. Each view holder reports an adapter position,
 * and onContactClick(Int) looks that position up in the current items.
 */
package ru.mivitra.feature.chat.chat.mentions.presentation

import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.feature.chat.databinding.ChatMentionsRvItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.shared.android.utils.EntityDiffCallback

class MentionedContactsListAdapter(
    private val onContactClick: (ContactsSearchDTO) -> Unit
) : BaseAdapter<MentionedContactViewHolder, ChatMentionsRvItemBinding>(
    ChatMentionsRvItemBinding::inflate
) {
    var items: List<ContactsSearchDTO> = emptyList()
        set(value) {
            // The diff compares the old list with the new one by id before the field is replaced,
            // and the field then stores a copy of the new list.
            DiffUtil
                .calculateDiff(EntityDiffCallback(field, value) { it.id })
                .also { field = value.toList() }
                .dispatchUpdatesTo(this)
            notifyDataSetChanged()
        }

    override fun provideViewHolder(
        binding: ChatMentionsRvItemBinding,
        viewType: Int
    ): MentionedContactViewHolder {
        return MentionedContactViewHolder (binding, ::onContactClick)
    }

    override fun onBindViewHolder(holder: MentionedContactViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    private fun onContactClick(position: Int) {
        onContactClick.invoke(items[position])
    }
}
