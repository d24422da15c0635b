/*
 * Shows dataSet in a RecyclerView, inflating one ItemContactBinding per holder and binding each
 * row through ContactHolder with the shared Listener. The item count and every bind read dataSet
 * directly, so changes appear only after the RecyclerView is notified.
 */
package ru.mivitra.settings.modules.blocking.ui.ew.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.settings.modules.blocking.ui.ew.databinding.ItemContactBinding
import ru.mivitra.settings.modules.blocking.ui.ew.ui.item.ContactModel

class ContactsAdapter(private val listener: Listener): RecyclerView.Adapter<ContactHolder>() {

    /**
     * The adapter never notifies itself when this list is replaced or changed.
     */
    var dataSet: MutableList<ContactModel> = mutableListOf()

    /**
     * Only the data is removed, so the caller must notify the RecyclerView afterwards. A position
     * outside 0 until dataSet.size makes removeAt throw IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        dataSet.removeAt(position)
    }

    interface Listener {
        fun onItemClick(contact: ContactModel, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactHolder(binding)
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
}
