/*
 * Binds labelled, optional actions to dialog rows: each row shows its label, is dimmed when its
 * action is null, and runs that action when clicked.
 */
package ru.mivitra.torronor.shared.android.view.dialog

import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.databinding.CommonsDialogListitemBinding

class ListDialogAdapter :
    BaseAdapter<TextViewHolder, CommonsDialogListitemBinding>(CommonsDialogListitemBinding::inflate) {

    /**
     * Replacing the list redraws every row; clicking an item with a null action does nothing.
     */
    var items = listOf<Pair<String, (() -> Unit)?>>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun provideViewHolder(binding: CommonsDialogListitemBinding, viewType: Int) =
        TextViewHolder(binding, this::onClick)

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(items[position].first, items[position].second == null)
    }

    private fun onClick(position: Int) = items[position].second?.invoke()
}
