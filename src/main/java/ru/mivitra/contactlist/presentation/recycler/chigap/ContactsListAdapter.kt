/*
 * Feeds contact rows and sticky letter headers to a RecyclerView from one items list. Each row's
 * first display-name character, or '#' for an empty name, sets both the header id and whether the
 * row shows its own letter, so rows are expected in grouped order. Row taps arrive as positions
 * and are turned back into contact models.
 */
package ru.mivitra.contactlist.presentation.recycler.chigap

import android.view.LayoutInflater
import android.view.ViewGroup

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import ru.mivitra.contactlist.api.ContactListPresentationModel
import ru.mivitra.contactlist.presentation.recycler.chigap.databinding.ChigapContactslistItemBinding
import ru.mivitra.contactlist.presentation.recycler.chigap.databinding.ChigapContactslistItemStickyheaderBinding
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

class ContactsListAdapter(
    onContactClick: (ContactListPresentationModel) -> Unit
) : ru.mivitra.contactlist.api.ContactsListAdapter<ContactViewHolder, ChigapContactslistItemBinding>(
    onContactClick,
    null,
    ChigapContactslistItemBinding::inflate
),
    StickyRecyclerHeadersAdapter<StickyHeaderViewHolder> {

    /**
     * The list delegate is given contactId as the item key.
     */
    override var items: List<ContactListPresentationModel> by diffedListBy(ContactListPresentationModel::contactId)

    override fun getItemCount(): Int = items.size

    override fun provideViewHolder(binding: ChigapContactslistItemBinding, viewType: Int): ContactViewHolder {
        return ContactViewHolder(binding) { onContactClick(it) }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(items[position], position, getContactFirstCharIfNeedShow(position))
    }

    private fun getContactFirstCharIfNeedShow(position: Int): Char? {
        // A row shows its letter only when it differs from the previous row's letter, and row 0
        // always shows it. Anna, Alex, Boris yields A, null, B; the match is case-sensitive, so
        // "anna" after "Alex" still shows 'a'.
        val prevContactFirstChar = if (position > 0) getContactFirstChar(position - 1) else null
        val thisContactFirstChar = getContactFirstChar(position)
        return when (prevContactFirstChar != null && thisContactFirstChar == prevContactFirstChar) {
            true -> null
            false -> thisContactFirstChar
        }
    }

    override fun getHeaderId(position: Int): Long {
        // Rows that share a first character share a header id; all empty names map to '#', which
        // gives id 35.
        return getContactFirstChar(position).code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): StickyHeaderViewHolder {
        val holder = ChigapContactslistItemStickyheaderBinding.inflate(LayoutInflater.from(context), parent, false)
        return StickyHeaderViewHolder(holder)
    }

    override fun onBindHeaderViewHolder(holder: StickyHeaderViewHolder, position: Int) {
        holder.bind(getContactFirstChar(position))
    }

    private fun getContactFirstChar(position: Int): Char {
        val displayName = items[position].displayName
        return if (displayName.isEmpty()) '#' else displayName[0]
    }

    /**
     * Looks up the tapped position in the current items list before calling the contact callback.
     */
    private fun onContactClick(position: Int) {
        onContactClick.invoke(items[position])
    }
}
