/*
 * Feeds contact rows and sticky letter headers to a RecyclerView, with selection kept as a
 * separate list. updateList diffs the old and new contacts and selections, swaps both lists in,
 * then dispatches, so full and partial binds read the new data. Partial binds decode the Bundle
 * payload and touch only the selection mark or the status.
 */
package ru.mivitra.rbcontactselector.ui.chigap.recycler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbcontactselector.ui.chigap.databinding.ItemRbcontactselectorBinding
import ru.mivitra.rbcontactselector.ui.chigap.databinding.ItemRbcontactselectorStickyheaderBinding
import ru.mivitra.rbcontactselector.ui.chigap.recycler.RbContactsDiffUtils.Companion.KEY_SELECTED_DIFF
import ru.mivitra.rbcontactselector.ui.chigap.recycler.RbContactsDiffUtils.Companion.KEY_STATUS_DIFF
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

class RbContactsAdapter(
    private val onContactClick: (ContactsItemModel) -> Unit,
    private val type: RbTypeSelector
) : BaseAdapter<RbContactViewHolder, ItemRbcontactselectorBinding>(ItemRbcontactselectorBinding::inflate),
    StickyRecyclerHeadersAdapter<RbStickyHeaderViewHolder> {

    private var items: List<ContactsItemModel> = listOf()
    private var selectedItems: List<ContactsItemModel> = listOf()

    /**
     * Left empty because the payload overload below also does full binds, when the payload list is
     * empty.
     */
    override fun onBindViewHolder(holder: RbContactViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: RbContactViewHolder, position: Int, payloads: List<Any?>) {
        if (payloads.isEmpty()) {
            // Selection is membership by equals in selectedItems. The divider flag is false only
            // for the last row, so with 3 items, positions 0 and 1 get true and position 2 gets
            // false.
            holder.bind(
                items[position],
                selectedItems.contains(items[position]),
                position < items.size - 1,
                type
            )
        } else {
            // Partial update: payload is the Bundle built by RbContactsDiffUtils
            val bundle = payloads[0] as Bundle
            for (key in bundle.keySet()) {
                if (key == KEY_SELECTED_DIFF) {
                    holder.bindSelected(bundle.getBoolean(key))
                }
                if (key == KEY_STATUS_DIFF) {
                    // The status text stored in the bundle is not read; the row is redrawn from
                    // items, which already holds the new list.
                    holder.bindStatusIfNeed(items[position], type)
                }
            }
        }
    }

    override fun provideViewHolder(binding: ItemRbcontactselectorBinding, viewType: Int) =
        RbContactViewHolder(binding, ::onContactClick)

    override fun getItemCount() = items.size

    fun updateList(newContacts: List<ContactsItemModel>, selectedContacts: List<ContactsItemModel>) {
        val diff = RbContactsDiffUtils(items, newContacts, selectedItems, selectedContacts)
        val result = DiffUtil.calculateDiff(diff)
        // Assigned before dispatch so that binds triggered by dispatchUpdatesTo index the new
        // lists.
        items = newContacts
        selectedItems = selectedContacts
        result.dispatchUpdatesTo(this)
    }

    override fun getHeaderId(position: Int): Long {
        // Rows share a header id while their first letters match: 'anna' and 'Alex' both give 'A',
        // id 65, and an empty name gives '#', id 35.
        return getContactFirstChar(position).code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RbStickyHeaderViewHolder {
        return RbStickyHeaderViewHolder(
            ItemRbcontactselectorStickyheaderBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindHeaderViewHolder(holderRb: RbStickyHeaderViewHolder, position: Int) {
        holderRb.bind(getContactFirstChar(position))
    }

    private fun getContactFirstChar(position: Int) = items[position].displayName.firstOrNull()?.uppercaseChar() ?: '#'

    private fun onContactClick(position: Int) = onContactClick.invoke(items[position])
}
