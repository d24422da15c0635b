/*
 * Keeps at most one media item selected: every bound holder gets the shared delegate, whose click
 * handler selects, deselects or moves the selection. selectedPosition and selectedButton remember
 * the current choice so its checkbox can be cleared when another item is tapped. Each change sets
 * the model's isSelected flag, reports a count of 1 or 0 to the listener and updates the checkbox.
 */
package ru.torronor.gallery.modules.items.item

import android.widget.CheckBox
import ru.torronor.gallery.databinding.MgItemMediaBinding
import ru.torronor.gallery.models.local.ItemModel

internal class SingleSelectionItemsAdapter(private val listener: ItemsAdapter.Listener) : ItemsAdapter() {

    private var dataSet: List<ItemModel> = ArrayList()

    // -1 means that no item is selected
    private var selectedPosition = -1

    /**
     * Assigned only in selectItem and read only in onItemClick's else branch, which runs only once
     * a selection exists, so it is initialized before use.
     */
    private lateinit var selectedButton: CheckBox

    override fun setItems(dataSet: List<ItemModel>) {
        this.dataSet = dataSet
        // The old index referred to the previous list, so the selection is forgotten.
        selectedPosition = -1
    }

    override fun provideViewHolder(binding: MgItemMediaBinding, viewType: Int): ItemsHolder {
        return ItemsHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemsHolder, position: Int) {
        holder.bindView(dataSet[position], delegate)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getSelectedItems(): List<ItemModel> {
        return if (isSelectedItem()) {
            arrayListOf(dataSet[selectedPosition])
        } else {
            ArrayList()
        }
    }

    private val delegate = object : ItemsAdapter.Delegate {
        override fun invoke(position: Int, button: CheckBox) {
            onItemClick(position, button)
        }
    }

    private fun onItemClick(position: Int, button: CheckBox) {
        when {
            isNotSelectedItem() -> selectItem(position, button)
            isSameSelectedItem(position) -> unselectItem(position, button)
            else -> {
                // Example: with item 2 selected, tapping item 5 clears item 2 (listener gets 0)
                // and then selects item 5 (listener gets 1).
                unselectItem(selectedPosition, selectedButton)
                selectItem(position, button)
            }
        }
    }

    private fun isSelectedItem() : Boolean = selectedPosition != -1

    private fun isNotSelectedItem() : Boolean = selectedPosition == -1

    private fun isSameSelectedItem(position: Int) : Boolean = selectedPosition == position

    private fun selectItem(position: Int, button: CheckBox) {
        selectedPosition = position

        selectedButton = button

        dataSet[position].isSelected = true

        listener.onItemSelected(count = 1)

        button.isChecked = true
    }

    private fun unselectItem(position : Int, button: CheckBox) {
        selectedPosition = -1

        dataSet[position].isSelected = false

        listener.onItemSelected(count = 0)

        button.isChecked = false
    }
}
