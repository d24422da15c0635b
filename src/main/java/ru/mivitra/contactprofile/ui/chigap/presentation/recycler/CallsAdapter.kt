/*
 * Shows call-log entries in a list, with items held by diffedListBy keyed on callId. Each
 * CallViewHolder reports a click as its adapter position, and the adapter maps that back to an
 * entry before calling the constructor callback.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.recycler

import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.contactprofile.ui.chigap.databinding.ItemCallContactprofileBinding
import ru.mivitra.contactprofile.ui.chigap.presentation.recycler.viewholder.CallViewHolder
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

internal class CallsAdapter(
    private val onClick: (CallLogEntry) -> Unit,
) : BaseAdapter<CallViewHolder, ItemCallContactprofileBinding>(
    inflater = ItemCallContactprofileBinding::inflate,
) {

    var items by diffedListBy(CallLogEntry::callId)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun provideViewHolder(
        binding: ItemCallContactprofileBinding,
        viewType: Int,
    ): CallViewHolder {
        return CallViewHolder(
            binding,
            onClick = ::onClick,
        )
    }

    override fun onBindViewHolder(holder: CallViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The position is looked up in the current items when the click happens, so the callback gets
     * the entry that is there now, not one captured when the row was bound.
     */
    private fun onClick(position: Int) {
        onClick.invoke(items[position])
    }
}
