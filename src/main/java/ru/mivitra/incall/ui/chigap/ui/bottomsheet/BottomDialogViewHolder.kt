/*
 * List row holder that shows one dialog item's icon, name and selected state. It forwards taps on
 * the whole row to the position-based callback that the adapter passes in.
 */
package ru.mivitra.incall.ui.chigap.ui.bottomsheet

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import ru.mivitra.incall.ui.chigap.databinding.ChigapBottomsheetListItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

class BottomDialogViewHolder(
    private val binding: ChigapBottomsheetListItemBinding,
    onClick: (position: Int) -> Unit,
) : BaseViewHolder(binding.root) {

    /**
     * Views are taken from the binding on first use.
     */
    private val icon: ImageView by lazy { binding.chigapBottomsheetItemIc }
    private val textView: TextView by lazy { binding.chigapBottomsheetItemTv }
    private val radioButton: RadioButton by lazy { binding.chigapBottomsheetItemRb }

    init {
        binding.root.setSafeOnClickListener(onClick)
    }

    /**
     * Runs on every rebind, so each view is set unconditionally and no value from a recycled row
     * is left behind.
     */
    fun bind(item: CallScreenControlsDialogItem) {
        icon.setImageResource(item.sourceIcon)
        textView.text = item.sourceName
        radioButton.isChecked = item.isActiveItem
    }
}
