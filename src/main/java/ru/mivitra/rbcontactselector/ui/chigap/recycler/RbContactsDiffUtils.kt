/*
 * Tells DiffUtil how the contact lists changed, and counts a change in selection as a content
 * change too. Rows match by msisdn. Their content counts as equal when selection membership and
 * statusText both match, and for changed rows getChangePayload returns a Bundle holding only the
 * parts that differ.
 */
package ru.mivitra.rbcontactselector.ui.chigap.recycler

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

class RbContactsDiffUtils(
    private val oldContacts: List<ContactsItemModel>,
    private val newContacts: List<ContactsItemModel>,
    private val oldSelectedContacts: List<ContactsItemModel>,
    private val newSelectedContacts: List<ContactsItemModel>
) : DiffUtil.Callback() {

    companion object {
        const val KEY_SELECTED_DIFF = "selected"
        const val KEY_STATUS_DIFF = "status"
    }

    override fun getOldListSize(): Int {
        return oldContacts.size
    }

    override fun getNewListSize(): Int {
        return newContacts.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Other fields such as the name are not compared, so a row with the same msisdn, selection
        // and statusText is not rebound.
        return oldContacts[oldItemPosition].msisdn == newContacts[newItemPosition].msisdn
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        isSelectedItemTheSame(oldItemPosition, newItemPosition) &&
                isStatusItemTheSame(oldItemPosition, newItemPosition)

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldContacts[oldItemPosition]
        val newItem = newContacts[newItemPosition]
        val payload = Bundle()
        // Stores the new selection state, and the status entry below stores the new text. An
        // unchanged pair yields null rather than an empty Bundle.
        if (oldSelectedContacts.contains(oldItem) != newSelectedContacts.contains(newItem)) {
            payload.putBoolean(KEY_SELECTED_DIFF, newSelectedContacts.contains(newItem))
        }
        if (oldContacts[oldItemPosition].statusText != newContacts[newItemPosition].statusText) {
            payload.putString(KEY_STATUS_DIFF, newContacts[newItemPosition].statusText)
        }
        return if (payload.size() == 0) null else payload
    }

    private fun isSelectedItemTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldSelectedContacts.contains(oldContacts[oldItemPosition]) ==
                newSelectedContacts.contains(newContacts[newItemPosition])

    private fun isStatusItemTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldContacts[oldItemPosition].statusText ==
                newContacts[newItemPosition].statusText
}
