/*
 * Feeds group participants into a RecyclerView: updateList diffs the incoming list against the
 * held one, swaps in the new list, owner and administrators, then dispatches the changes so rows
 * are rebound. Rows report clicks by position, which the adapter turns into the current item
 * before calling the outer callbacks.
 */
package ru.mivitra.rbgroupchat.ui.chigap.recycler

import androidx.recyclerview.widget.DiffUtil

import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.ui.chigap.databinding.ItemGroupparticipantRbgroupchatBinding

internal class GroupParticipantsAdapter(
    private val onContactClick: (ContactsItemModel) -> Unit,
    private val onDeleteContactClick: (ContactsItemModel) -> Unit
) : BaseAdapter<ContactViewHolder, ItemGroupparticipantRbgroupchatBinding>(ItemGroupparticipantRbgroupchatBinding::inflate) {

    private var items: List<ContactsItemModel> = listOf()
    private var owner: List<ContactsItemModel> = listOf()
    private var administrators: List<ContactsItemModel> = listOf()

    override fun getItemCount() = items.size

    /**
     * Binding happens only in the payload overload below.
     */
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) = Unit

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload-free bind redraws the row fully; a bind that carries payloads leaves the row
        // untouched.
        if (payloads.isEmpty()) {
            holder.bind(items[position], owner, administrators, position)
        }
    }

    override fun provideViewHolder(
        binding: ItemGroupparticipantRbgroupchatBinding,
        viewType: Int
    ): ContactViewHolder {
        return ContactViewHolder(
            binding,
            ::onContactClick,
            ::onDeleteContactClick
        )
    }

    /**
     * The argument order puts administrators before owner.
     */
    fun updateList(
        newItems: List<ContactsItemModel>,
        administrators: List<ContactsItemModel>,
        owner: List<ContactsItemModel>
    ) {
        // The diff must run against the old list and owner before they are replaced.
        val result = DiffUtil.calculateDiff(
            RbGroupParticipantsDiffUtils(
                items,
                newItems,
                this.owner.firstOrNull()?.msisdn,
                owner.firstOrNull()?.msisdn
            )
        )
        // The new state must be in place before dispatch, since the notifications make
        // RecyclerView read getItemCount and rebind from these fields.
        items = newItems
        this.administrators = administrators
        this.owner = owner
        result.dispatchUpdatesTo(this)
    }

    private fun onContactClick(position: Int) {
        // Looks up the item in the list held at click time.
        onContactClick.invoke(items[position])
    }

    private fun onDeleteContactClick(position: Int) {
        onDeleteContactClick.invoke(items[position])
    }
}
