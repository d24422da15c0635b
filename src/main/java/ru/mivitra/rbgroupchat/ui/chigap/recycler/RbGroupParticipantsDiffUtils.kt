package ru.mivitra.rbgroupchat.ui.chigap.recycler

import androidx.recyclerview.widget.DiffUtil

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

internal class RbGroupParticipantsDiffUtils(
    private val oldParticipants: List<ContactsItemModel>,
    private val newParticipants: List<ContactsItemModel>,
    private val oldOwnerMsisdn: String?,
    private val newOwnerMsisdn: String?
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows are the same participant when their msisdn matches.
        return oldParticipants[oldItemPosition].msisdn == newParticipants[newItemPosition].msisdn
    }

    override fun getOldListSize(): Int = oldParticipants.size

    override fun getNewListSize(): Int = newParticipants.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A moved row always counts as changed, so it is rebound, and so does a row that became or
        // stopped being the owner's. An avatar-only change is not detected.
        return (oldItemPosition == newItemPosition)
                && (oldParticipants[oldItemPosition].displayName == newParticipants[newItemPosition].displayName)
                && ((oldParticipants[oldItemPosition].msisdn == oldOwnerMsisdn) ==
                        (newParticipants[newItemPosition].msisdn == newOwnerMsisdn))
    }
}
