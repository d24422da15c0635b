package ru.mivitra.rbparticipants.ui.chigap.recycler

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.rbparticipants.domain.model.RbParticipant

class RbParticipantsDiffUtils(
    private val oldParticipants: List<RbParticipant>,
    private val newParticipants: List<RbParticipant>
) : DiffUtil.Callback() {

    companion object {
        /**
         * Key the adapter looks for to rebind only the status views.
         */
        const val KEY_STATUS_DIFF = "status"
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldParticipants[oldItemPosition].msisdn == newParticipants[newItemPosition].msisdn
    }

    /**
     * A row that moved, or that becomes or stops being the last one, is rebound, so its background
     * (by position) and divider are recomputed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemPosition == newItemPosition && !lastRowChanged(oldItemPosition, newItemPosition)
                && oldParticipants[oldItemPosition].displayName == newParticipants[newItemPosition].displayName
                && oldParticipants[oldItemPosition].statusText == newParticipants[newItemPosition].statusText
                && oldParticipants[oldItemPosition].isCurrentUser == newParticipants[newItemPosition].isCurrentUser
                && oldParticipants[oldItemPosition].isOwner == newParticipants[newItemPosition].isOwner
                && oldParticipants[oldItemPosition].isAdmin == newParticipants[newItemPosition].isAdmin
    }

    /**
     * Returns null when statusText is unchanged or anything else changed too, so RecyclerView
     * passes no payload and the row is fully rebound; otherwise the Bundle carries the new status
     * under KEY_STATUS_DIFF.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldParticipant = oldParticipants[oldItemPosition]
        val newParticipant = newParticipants[newItemPosition]
        if (oldItemPosition != newItemPosition || lastRowChanged(oldItemPosition, newItemPosition) ||
            oldParticipant.displayName != newParticipant.displayName ||
            oldParticipant.isCurrentUser != newParticipant.isCurrentUser || oldParticipant.isOwner != newParticipant.isOwner ||
            oldParticipant.isAdmin != newParticipant.isAdmin
        ) return null
        return Bundle().apply {
            if (oldParticipant.statusText != newParticipant.statusText) {
                putString(KEY_STATUS_DIFF, newParticipant.statusText)
            }
        }.takeIf { !it.isEmpty }
    }

    override fun getOldListSize(): Int {
        return oldParticipants.size
    }

    override fun getNewListSize(): Int {
        return newParticipants.size
    }

    private fun lastRowChanged(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItemPosition == oldParticipants.lastIndex) != (newItemPosition == newParticipants.lastIndex)
}
