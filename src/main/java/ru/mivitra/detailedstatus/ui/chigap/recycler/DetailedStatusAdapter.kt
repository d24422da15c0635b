/*
 * Shows detailed-status contacts in a RecyclerView. Assigning items diffs the new list against the
 * old one and sends per-row change notifications instead of a full refresh.
 */
package ru.mivitra.detailedstatus.ui.chigap.recycler

import androidx.recyclerview.widget.DiffUtil

import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItem
import ru.mivitra.detailedstatus.ui.chigap.databinding.DetailedStatusContactItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

class DetailedStatusAdapter :
    BaseAdapter<ContactViewHolder, DetailedStatusContactItemBinding>(DetailedStatusContactItemBinding::inflate) {

    var items: List<DetailedStatusContactItem> = emptyList()
        set(value) {
            val oldItems = field
            // Copying the list means later changes to the caller's list cannot make the adapter
            // disagree with the diff it reported.
            field = ArrayList(value)
            DiffUtil.calculateDiff(ContactListDiffCallBack(oldItems, field))
                .dispatchUpdatesTo(this)
        }

    override fun provideViewHolder(
        binding: DetailedStatusContactItemBinding,
        viewType: Int,
    ): ContactViewHolder = ContactViewHolder(binding)

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
