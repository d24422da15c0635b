/*
 * Binds background URLs to rows and tracks the selected one. setItems diffs the new list and
 * selection against the stored ones, replaces them, then dispatches the changes. A tap passes the
 * row's URL to the constructor callback.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.recycler

import androidx.recyclerview.widget.DiffUtil

import ru.mivitra.chatbackgroundselector.ui.chigap.databinding.ItemChatbackgroundselectorBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

class ChatBackgroundsAdapter(
    private val onChatBackgroundClick: (String) -> Unit
): BaseAdapter<ChatBackgroundViewHolder, ItemChatbackgroundselectorBinding>(ItemChatbackgroundselectorBinding::inflate) {

    private var items: List<String> = emptyList()
    private var selectedBackground: String = ""
    /**
     * Index of selectedBackground in items, or -1 when it is absent, so no row shows as selected.
     */
    private var selectedBackgroundPosition: Int = -1

    override fun getItemCount(): Int = items.size

    override fun provideViewHolder(binding: ItemChatbackgroundselectorBinding, viewType: Int) =
        ChatBackgroundViewHolder(binding, ::onChatBackgroundClick)

    override fun onBindViewHolder(holder: ChatBackgroundViewHolder, position: Int) {
        with(holder) {
            bind(
                backgroundUrl = items[position],
                isSelected = position == selectedBackgroundPosition,
                isDefault = items.lastIndex == position
            )
        }
    }

    fun setItems(backgrounds: List<String>, currentBackground: String) {
        // The diff is built before the fields are replaced because it needs the previous list and
        // selection.
        val result = DiffUtil.calculateDiff(
            ChatBackgroundDiffUtil(
                oldList = items,
                newList = backgrounds,
                oldBackground = selectedBackground,
                newBackground = currentBackground
            )
        )

        items = backgrounds
        selectedBackground = currentBackground
        selectedBackgroundPosition = items.indexOf(currentBackground)

        // Dispatched after the fields change, so rows rebound by the update read the new list and
        // position.
        result.dispatchUpdatesTo(this)
    }

    private fun onChatBackgroundClick(position: Int) {
        onChatBackgroundClick.invoke(items[position])
    }
}
