/*
 * Feeds participant rows to RecyclerView and turns position-based clicks from the holders back
 * into participant callbacks. updateList diffs the old list and editing flag against the new ones,
 * stores the new state, then dispatches the updates. The payload bind reads that stored state, so
 * the store must come before the dispatch.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.recycler

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant
import ru.mivitra.rbgroupchatprofile.ui.chigap.databinding.ItemGroupparticipantRbcontactprofileBinding

class RbGroupParticipantsAdapter(
    private val onParticipantClick: (RbGroupParticipant) -> Unit,
    private val onParticipantDeleteClick: (RbGroupParticipant) -> Unit
) : BaseAdapter<RbGroupParticipantViewHolder, ItemGroupparticipantRbcontactprofileBinding>(
    ItemGroupparticipantRbcontactprofileBinding::inflate
) {

    private var isEditing = false

    private var items: List<RbGroupParticipant> = emptyList()

    override fun provideViewHolder(
        binding: ItemGroupparticipantRbcontactprofileBinding,
        viewType: Int
    ): RbGroupParticipantViewHolder =
        RbGroupParticipantViewHolder(
            binding,
            onParticipantClick = ::onParticipantClick,
            onDeleteClick = ::onParticipantDeleteClick
        )

    /**
     * Left empty because the three-argument overload below is overridden and handles both full and
     * partial binds.
     */
    override fun onBindViewHolder(holder: RbGroupParticipantViewHolder, position: Int) {
        //do nothing
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RbGroupParticipantViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. The divider shows on every row except the last:
        // with 3 items, rows 0 and 1 get it.
        if (payloads.isEmpty()) {
            holder.bind(
                groupParticipant = items[position],
                isDividerVisible = position < items.size - 1,
                isEditing = isEditing
            )
        } else payloads[0].apply {
            this as Bundle
            // Bundle values are ignored. Each key only selects which part to rebind, and the
            // current items and isEditing supply the data.
            keySet().forEach { key ->
                when (key) {
                    RbGroupParticipantsDiffUtils.KEY_STATUS_DIFF ->
                        holder.bindStatus(items[position])
                    RbGroupParticipantsDiffUtils.KEY_EDITING_DIFF ->
                        holder.bindDelete(items[position], isEditing)
                }
            }
        }
    }

    fun updateList(newItems: List<RbGroupParticipant>, isEditingNew: Boolean) {
        val diffResult = DiffUtil.calculateDiff(
            RbGroupParticipantsDiffUtils(
                items,
                newItems,
                isEditing,
                isEditingNew
            )
        )

        items = newItems
        isEditing = isEditingNew
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Against the expected type (Int) -> Unit, the references in provideViewHolder resolve to
     * these private functions. The call inside resolves to the constructor property that takes a
     * participant.
     */
    private fun onParticipantClick(position: Int) {
        onParticipantClick(items[position])
    }

    private fun onParticipantDeleteClick(position: Int) {
        onParticipantDeleteClick(items[position])
    }
}
