/*
 * Compares two contact lists for DiffUtil, so the RecyclerView adapter animates only the rows that
 * changed between two updates.
 */
package ru.mivitra.detailedstatus.ui.chigap.recycler

import androidx.recyclerview.widget.DiffUtil

import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItem

class ContactListDiffCallBack(
    private val oldList: List<DetailedStatusContactItem>,
    private val newList: List<DetailedStatusContactItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        // Rows are the same contact when their msisdn values match, so they are updated in place
        // rather than removed and reinserted.
        val old = oldList[oldItemPosition].msisdn
        val new = newList[newItemPosition].msisdn
        return old == new
    }

    /**
     * Relies on the item's equals to decide whether a matched row must be rebound.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
