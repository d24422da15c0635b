/*
 * Base for the item grid adapters. It inflates MgItemMediaBinding through BaseAdapter and wraps
 * each binding in an ItemsHolder. Subclasses own the data and the selection. Delegate carries a
 * tapped position and its check box to them, and Listener reports the selected count.
 */
package ru.torronor.gallery.modules.items.item

import android.widget.CheckBox
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.torronor.gallery.databinding.MgItemMediaBinding
import ru.torronor.gallery.models.local.ItemModel

internal abstract class ItemsAdapter :
    BaseAdapter<ItemsHolder, MgItemMediaBinding>(MgItemMediaBinding::inflate) {

    fun interface Delegate {
        operator fun invoke(position: Int, button: CheckBox)
    }

    abstract fun getSelectedItems(): List<ItemModel>
    abstract fun setItems(dataSet: List<ItemModel>)

    override fun provideViewHolder(binding: MgItemMediaBinding, viewType: Int): ItemsHolder {
        return ItemsHolder(binding)
    }

    fun interface Listener {
        fun onItemSelected(count: Int)
    }
}
