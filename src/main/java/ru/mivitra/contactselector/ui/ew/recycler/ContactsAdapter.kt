/*
 * Feeds contacts to a list whose rows are grouped under sticky letter headers. Rows and headers
 * read the same items list. The header id and the header label both come from getContactFirstChar,
 * so they always agree. Clicks arrive as positions and are turned back into contacts.
 */
package ru.mivitra.contactselector.ui.ew.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.contactselector.ui.ew.databinding.ItemContactselectorBinding
import ru.mivitra.contactselector.ui.ew.databinding.ItemContactselectorStickyheaderBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

internal class ContactsAdapter(
    private val onContactClick: (item: ContactsItem) -> Unit
) : BaseAdapter<ContactViewHolder, ItemContactselectorBinding>(ItemContactselectorBinding::inflate),
    StickyRecyclerHeadersAdapter<StickyHeaderViewHolder> {

    /**
     * A new list is assigned through the diffedListBy delegate, keyed on contact id.
     */
    var items: List<ContactsItem> by diffedListBy(ContactsItem::id)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * This reference resolves to the private method that takes a position, not to the constructor
     * property with the same name.
     */
    override fun provideViewHolder(binding: ItemContactselectorBinding, viewType: Int): ContactViewHolder =
        ContactViewHolder(binding, this::onContactClick)

    /**
     * The header id is the char code of the first letter, upper-cased. For example, "maria" gives
     * 'M', which is 77. An empty name gives '#', which is 35.
     */
    override fun getHeaderId(position: Int): Long =
        getContactFirstChar(position).code.toLong()

    override fun onCreateHeaderViewHolder(parent: ViewGroup): StickyHeaderViewHolder =
        ItemContactselectorStickyheaderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::StickyHeaderViewHolder)

    override fun onBindHeaderViewHolder(holder: StickyHeaderViewHolder, position: Int) {
        holder.bind(getContactFirstChar(position))
    }

    private fun getContactFirstChar(position: Int): Char =
        items[position].displayName.firstOrNull()?.uppercaseChar() ?: '#'

    /**
     * The item is looked up when the click happens, so it comes from whatever list is current at
     * that moment.
     */
    private fun onContactClick(position: Int) {
        onContactClick.invoke(items[position])
    }
}
