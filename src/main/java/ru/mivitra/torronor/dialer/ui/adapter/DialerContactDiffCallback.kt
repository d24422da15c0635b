package ru.mivitra.torronor.dialer.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.torronor.dialer.presentation.DialerContact

/**
 * A row stays the same contact while its id and dialled number stay; any other change rebinds it.
 */
class DialerContactDiffCallback(
    private val oldList: List<DialerContact>,
    private val newList: List<DialerContact>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id &&
            oldList[oldItemPosition].msisdnToDial == newList[newItemPosition].msisdnToDial

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
