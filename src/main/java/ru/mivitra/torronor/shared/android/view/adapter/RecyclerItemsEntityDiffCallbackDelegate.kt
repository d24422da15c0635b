package ru.mivitra.torronor.shared.android.view.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import ru.mivitra.shared.android.utils.EntityDiffCallback
import kotlin.reflect.KProperty

/**
 * An adapter's item list: a new list is compared with the old one, items matched by the key that
 * [identifierReceiver] gives and their contents by equals, and only the changes reach the adapter.
 */
class RecyclerItemsEntityDiffCallbackDelegate<Item, PrimaryKey>(
    private val identifierReceiver: (Item) -> PrimaryKey
) : ReadWriteProperty<RecyclerView.Adapter<*>, List<Item>> {

    private var items: List<Item> = emptyList()

    override fun getValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>): List<Item> = items

    override fun setValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>, value: List<Item>) {
        val old = items
        items = value
        DiffUtil.calculateDiff(EntityDiffCallback(old, value, identifierReceiver)).dispatchUpdatesTo(thisRef)
    }
}
