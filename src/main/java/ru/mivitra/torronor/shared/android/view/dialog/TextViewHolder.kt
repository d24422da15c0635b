/*
 * Holds one dialog row's text view, passes its clicks to the position callback from the adapter,
 * and uses opacity to mark inactive rows.
 */
package ru.mivitra.torronor.shared.android.view.dialog

import android.widget.TextView
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.torronor.shared.android.view.databinding.CommonsDialogListitemBinding

class TextViewHolder(
    private val binding: CommonsDialogListitemBinding,
    onClick: (position: Int) -> Unit
) : BaseViewHolder(binding.root) {

    private val textView: TextView by lazy { binding.commonsDialogListitemText }

    init {
        textView.setSafeOnClickListener(onClick)
    }

    fun bind(text: String, isInactiveItem: Boolean = false) {
        textView.text = text
        // Both branches set alpha because holders are reused, so a row dimmed for an earlier item
        // has to be brought back to full opacity.
        if (isInactiveItem) {
            textView.alpha = 0.5f
        } else {
            textView.alpha = 1f
        }
    }
}
