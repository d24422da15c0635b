/*
 * Feeds the clickable entries to the bottom sheet's RecyclerView, one row per item, and each row
 * is bound by a BSDialogSimpleClickViewHolder.
 */
package com.symelio.tcell.bottomsheetdialog

import com.symelio.tcell.databinding.ChigapBsdialogSimpleListItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

internal class BSDialogSimpleClickAdapter :
    BaseAdapter<BSDialogSimpleClickViewHolder, ChigapBsdialogSimpleListItemBinding>(ChigapBsdialogSimpleListItemBinding::inflate) {

    override fun getItemCount() = items.size

    internal var items: List<BSDialogSimpleClickItem> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, because the old and new lists are not diffed.
            notifyDataSetChanged()
        }

    override fun provideViewHolder(
        binding: ChigapBsdialogSimpleListItemBinding,
        viewType: Int,
    ): BSDialogSimpleClickViewHolder = BSDialogSimpleClickViewHolder(binding)

    override fun onBindViewHolder(holder: BSDialogSimpleClickViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
