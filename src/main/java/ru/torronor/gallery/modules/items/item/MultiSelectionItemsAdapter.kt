/*
 * Adapter that lets any number of items be toggled on and off. A tap arrives through delegate and
 * flips both the model's isSelected flag and the tapped check box. It then reports the new running
 * count to listener. The ItemModel objects passed to setItems are changed in place, so the
 * selection lives on those objects.
 */
package ru.torronor.gallery.modules.items.item

import android.widget.CheckBox
import ru.torronor.gallery.databinding.MgItemMediaBinding
import ru.torronor.gallery.models.local.ItemModel

internal class MultiSelectionItemsAdapter(
    private val listener: ItemsAdapter.Listener
) : ItemsAdapter() {

    private var dataSet: List<ItemModel> = mutableListOf()
    /**
     * Recounted by setItems, then updated one step at a time by selectItem and unselectItem. getSelectedItems instead recounts
     * from the isSelected flags.
     */
    private var countSelectedItems = 0

    /**
     * One delegate is shared by every holder, and it receives the tapped position.
     */
    private val delegate = ItemsAdapter.Delegate { position, button ->
        onItemClick(position, button)
    }

    /**
     * Replaces the list and recounts its selected items; nothing here triggers a refresh.
     */
    override fun setItems(dataSet: List<ItemModel>) {
        this.dataSet = dataSet
        countSelectedItems = dataSet.count { it.isSelected }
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
        return dataSet.filter { it.isSelected }
    }


    private fun onItemClick(position: Int, button: CheckBox) {
        // Example: with 2 items selected, tapping an unselected item selects it and the listener
        // gets 3. Tapping the same item again unselects it and the listener gets 2.
        if (isSelectedItem(position)) {
            unselectItem(position, button)
        } else {
            selectItem(position, button)
        }
    }

    private fun isSelectedItem(position: Int): Boolean {
        return dataSet[position].isSelected
    }

    private fun selectItem(position: Int, button: CheckBox) {
        // The check box is set by hand, so the row shows the change without being rebound.
        button.isChecked = true
        dataSet[position].isSelected = true
        listener.onItemSelected(++countSelectedItems)
    }

    private fun unselectItem(position: Int, button: CheckBox) {
        button.isChecked = false
        dataSet[position].isSelected = false
        listener.onItemSelected(--countSelectedItems)
    }
}
