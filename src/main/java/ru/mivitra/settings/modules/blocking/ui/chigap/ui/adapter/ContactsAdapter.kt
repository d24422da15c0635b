/*
 * Feeds a mutable list of ContactModel into contact rows. onCreateViewHolder inflates one
 * ItemContactBinding per row. onBindViewHolder passes the item at that position, the shared
 * Listener and the position to ContactHolder.bindView, and the item count follows dataSet.size.
 * dataSet is public and callers can replace or change it; this class makes no notify call after
 * changing it.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.settings.modules.blocking.ui.chigap.databinding.ItemContactBinding
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.item.ContactModel

internal class ContactsAdapter(
    private val listener: Listener,
) : RecyclerView.Adapter<ContactHolder>() {

    var dataSet: MutableList<ContactModel> = mutableListOf()

    /**
     * Removes the item that associated with the provided adapter position.
     *
     * @param position the position of item to remove
     */
    fun removeItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException when position is outside 0 until dataSet.size.
        dataSet.removeAt(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return ContactHolder(
            binding = ItemContactBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        holder.bindView(dataSet[position], listener, position)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    interface Listener {
        fun onItemClick(contact: ContactModel, position: Int)
        fun onUnblockingBtnClick(contact: ContactModel, view: View, position: Int)
    }

}
