/*
 * Shows a list of Promos in a RecyclerView: each holder inflates its own ItemFeedBinding, and
 * binding hands that row's item and the one shared Listener to FeedsItemHolder.bindView.
 */
package com.symelio.tcell.ui.feeds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelio.tcell.databinding.ItemFeedBinding
import ru.mivitra.components.coredata.db.promos.entity.Promos

class FeedsAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<FeedsItemHolder>() {

    var items: List<Promos> = ArrayList()
        set(value) {
            field = value
            // Each assignment redraws every row without diffing, even when only one item changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedsItemHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val feedsBinding = ItemFeedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeedsItemHolder(feedsBinding)
    }

    override fun onBindViewHolder(holder: FeedsItemHolder, position: Int) {
        holder.bindView(items[position], listener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Gets the redirectUrl of the row the user tapped.
     */
    interface Listener {
        fun onItemClick(url: String)
    }
}
