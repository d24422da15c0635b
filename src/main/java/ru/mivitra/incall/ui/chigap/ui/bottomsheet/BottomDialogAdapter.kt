/*
 * Recycler adapter that binds each dialog item to a list row. When a row is tapped, the holder
 * reports its position, and the adapter maps that position back to its current list to run the
 * item's click action.
 */
package ru.mivitra.incall.ui.chigap.ui.bottomsheet

import ru.mivitra.incall.ui.chigap.databinding.ChigapBottomsheetListItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

class BottomDialogAdapter :
    BaseAdapter<BottomDialogViewHolder, ChigapBottomsheetListItemBinding>(ChigapBottomsheetListItemBinding::inflate) {
    var items: List<CallScreenControlsDialogItem> = emptyList()
        set(value) {
            field = value
            // Every row is rebound, because a new list may differ in both size and content.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun provideViewHolder(binding: ChigapBottomsheetListItemBinding, viewType: Int) =
        BottomDialogViewHolder(binding, this::onClick)

    override fun onBindViewHolder(holder: BottomDialogViewHolder, position: Int) =
        holder.bind(items[position])

    /**
     * Items without an action do nothing on click. The position must fall within the current list.
     */
    private fun onClick(position: Int) = items[position].onClick?.invoke()
}
