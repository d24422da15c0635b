/*
 * Compares two CallLogItem lists for DiffUtil: rows are matched by callId, and a matched row
 * counts as unchanged only when the whole items are equal.
 */
package ru.mivitra.calllog.api

import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.calllog.api.presentation.CallLogItem

class CallLogDiffCallback constructor(
    private val oldList: List<CallLogItem>,
    private val newList: List<CallLogItem>
) : DiffUtil.Callback() {

    /**
     * Rows with the same callId are treated as one entry even when their other fields differ, so
     * DiffUtil updates or moves the row rather than replacing it.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].callId == newList[newItemPosition].callId


    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
