/*
 * Binds one BSDialogSimpleClickItem to a reused row: the icon, the label and a click handler on
 * the whole row.
 */
package com.symelio.tcell.bottomsheetdialog

import android.view.View
import com.symelio.tcell.databinding.ChigapBsdialogSimpleListItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.setOnClick

internal class BSDialogSimpleClickViewHolder(private val binding: ChigapBsdialogSimpleListItemBinding) : BaseViewHolder(binding.root) {

    private val icon by lazy {
        binding.chigapBsdialogSimpleItemIc
    }

    private val textView by lazy {
        binding.chigapBsdialogSimpleItemTv
    }

    fun bind(item: BSDialogSimpleClickItem) {
        // Visibility is set in both branches, so a recycled row does not keep the icon from its
        // earlier item.
        if (item.sourceIcon != null) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(item.sourceIcon)
        } else {
            icon.visibility = View.GONE
        }

        textView.text = item.sourceName

        binding.root.setOnClick(item.onClick)
    }
}
