/*
 * Tells DiffUtil how two participant lists differ, including a change of the shared editing flag.
 * Rows match by msisdn. For a matched row, contents count as unchanged only when position,
 * last-row status, editing flag, title, role flags and status text all agree. Otherwise
 * getChangePayload either returns a Bundle naming the editing and status changes, which the
 * adapter applies as partial rebinds, or forces a full bind.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.recycler

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant

class RbGroupParticipantsDiffUtils(
    private val oldParticipants: List<RbGroupParticipant>,
    private val newParticipants: List<RbGroupParticipant>,
    private val isEditingOld: Boolean,
    private val isEditingNew: Boolean
) : DiffUtil.Callback() {

    companion object {
        /**
         * The adapter reads only these keys, never the values stored under them.
         */
        const val KEY_EDITING_DIFF = "isEditing"
        const val KEY_STATUS_DIFF = "status"
    }

    override fun getOldListSize() = oldParticipants.size

    override fun getNewListSize() = newParticipants.size

    /**
     * msisdn alone identifies a participant, so a row whose other fields changed is still the same
     * item and may get a payload.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldParticipants[oldItemPosition].msisdn == newParticipants[newItemPosition].msisdn

    /**
     * Equal position is also required, so a participant that moved is rebound, and its divider is
     * recomputed. A change of the editing flag changes every row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        isEditingOld == isEditingNew &&
                oldItemPosition == newItemPosition &&
                !lastRowChanged(oldItemPosition, newItemPosition) &&
                oldParticipants[oldItemPosition].title == newParticipants[newItemPosition].title &&
                oldParticipants[oldItemPosition].isAdministrator == newParticipants[newItemPosition].isAdministrator &&
                oldParticipants[oldItemPosition].isOwner == newParticipants[newItemPosition].isOwner &&
                oldParticipants[oldItemPosition].statusText == newParticipants[newItemPosition].statusText

    /**
     * A null return, when neither the editing flag nor the status changed, or when anything else
     * changed, makes RecyclerView do a full bind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldParticipants[oldItemPosition]
        val newItem = newParticipants[newItemPosition]
        // These repeat the checks in areContentsTheSame, except the editing flag and status text.
        // If any of them fails, the row needs a full bind.
        if (oldItemPosition != newItemPosition || lastRowChanged(oldItemPosition, newItemPosition) ||
            oldItem.title != newItem.title || oldItem.isAdministrator != newItem.isAdministrator ||
            oldItem.isOwner != newItem.isOwner
        ) return null
        var bundle: Bundle? = null

        // The Bundle is created only when the first key is added.
        fun getBundle(): Bundle = bundle ?: Bundle().also { bundle = it }
        if (isEditingOld != isEditingNew)
            getBundle().putBoolean(KEY_EDITING_DIFF, isEditingNew)
        if (oldItem.statusText != newItem.statusText)
            getBundle().putString(KEY_STATUS_DIFF, newItem.statusText)
        return bundle
    }

    /**
     * Example: for old [A, B] and new [A, B, C], B is at position 1 in both lists. That index is
     * lastIndex in the old list but not in the new one, so this returns true and B gets a full
     * rebind that shows its divider.
     */
    private fun lastRowChanged(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItemPosition == oldParticipants.lastIndex) != (newItemPosition == newParticipants.lastIndex)
}
