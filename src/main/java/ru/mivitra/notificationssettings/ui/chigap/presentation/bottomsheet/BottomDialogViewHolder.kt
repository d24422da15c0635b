/*
 * Holds one choice row: bind sets the text and shows the active state both as a checked radio
 * button and as selected text.
 */
package ru.mivitra.notificationssettings.ui.chigap.presentation.bottomsheet

import android.widget.RadioButton
import android.widget.TextView
import ru.mivitra.notificationssettings.ui.chigap.databinding.ChigapSettingBottomsheetListItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

internal class BottomDialogViewHolder(
    private val binding: ChigapSettingBottomsheetListItemBinding,
    onClick: (position: Int) -> Unit
) : BaseViewHolder(binding.root) {

    private val textView: TextView by lazy { binding.chgBottomsheetItemTv }
    private val radioButton: RadioButton by lazy { binding.chgBottomsheetItemRb }

    init {
        binding.root.setSafeOnClickListener(onClick)
    }

    /**
     * isActiveItem defaults to false, so a call without it shows the row unchecked.
     */
    fun bind(text: String, isActiveItem: Boolean = false) {
        textView.text = text
        radioButton.isChecked = isActiveItem
        // Both states are set on every bind, so a reused row bound with false clears the old check
        // and selection.
        textView.isSelected = isActiveItem
    }

}
