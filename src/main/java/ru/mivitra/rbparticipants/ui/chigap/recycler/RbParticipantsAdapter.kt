/*
 * Holds the participant list for a RecyclerView and turns the position-based clicks from rows back
 * into participant objects for the two callbacks. updateData removes duplicates from the new list,
 * diffs it against the current one with RbParticipantsDiffUtils, and dispatches the changes. Each
 * row then gets either a full bind or, when the diff supplies a status Bundle, only a status
 * rebind.
 */
package ru.mivitra.rbparticipants.ui.chigap.recycler

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.rbparticipants.domain.model.RbParticipant
import ru.mivitra.rbparticipants.ui.chigap.databinding.ItemRbparticipantsBinding

class RbParticipantsAdapter(
    private val onParticipantClick: (RbParticipant) -> Unit,
    private val onParticipantDeleteClick: (RbParticipant) -> Unit
) : BaseAdapter<RbParticipantViewHolder, ItemRbparticipantsBinding>(ItemRbparticipantsBinding::inflate) {

    /**
     * Replaced only by updateData; positions from holders and binds index into this list.
     */
    private var items: List<RbParticipant> = emptyList()

    override fun provideViewHolder(binding: ItemRbparticipantsBinding, viewType: Int): RbParticipantViewHolder {
        return RbParticipantViewHolder(
            binding = binding,
            onAdministratorClick = ::onParticipantClick,
            onAdministratorDeleteClick = ::onParticipantDeleteClick
        )
    }

    /**
     * RecyclerView binds through the payload overload below, which handles both full and partial
     * binds.
     */
    override fun onBindViewHolder(holder: RbParticipantViewHolder, position: Int) {

    }

    override fun onBindViewHolder(holder: RbParticipantViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind. The divider shows on every row except the last: with 3
        // items, only position 2 hides it.
        if (payloads.isEmpty()) {
            holder.bind(items[position], position < items.lastIndex)
        } else {
            // Only the first payload is read, and it is expected to be the Bundle from
            // getChangePayload; a status key rebinds just the status views.
            val bundle = payloads[0] as Bundle
            bundle.keySet().forEach {
                when (it) {
                    RbParticipantsDiffUtils.KEY_STATUS_DIFF -> holder.bindStatus(items[position])
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Maps the position reported by the row to the current participant.
     */
    private fun onParticipantClick(position: Int) {
        onParticipantClick.invoke(items[position])
    }

    private fun onParticipantDeleteClick(position: Int) {
        onParticipantDeleteClick.invoke(items[position])
    }

    /**
     * Обновление списка участников.
     *
     * @param newParticipants Список участников для обновления.
     */
    fun updateData(newParticipants: List<RbParticipant>) {
        // Duplicates, judged by RbParticipant equality, are dropped before diffing.
        val distinctParticipants = newParticipants.distinct()
        val diffUtils = RbParticipantsDiffUtils(items, distinctParticipants)
        // The diff is taken against the old list before items is replaced. Items is set before
        // dispatch so that rebinds read the new list. For example, going from [A, B] to [A, B, C]
        // inserts C, and B, no longer last, is rebound to show its divider.
        val diffResult = DiffUtil.calculateDiff(diffUtils)
        items = distinctParticipants
        diffResult.dispatchUpdatesTo(this)
    }

}
