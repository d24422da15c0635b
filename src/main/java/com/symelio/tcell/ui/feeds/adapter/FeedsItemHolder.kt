/*
 * Fills one feed row from a Promos item with its date, title and body, and reports the item's
 * redirectUrl to the listener when the row is tapped.
 */
package com.symelio.tcell.ui.feeds.adapter

import androidx.recyclerview.widget.RecyclerView
import com.symelio.tcell.databinding.ItemFeedBinding
import ru.mivitra.components.coredata.db.promos.entity.Promos
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.lib.time.utils.TimeUtils
import java.util.concurrent.TimeUnit

class FeedsItemHolder(
    private val binding: ItemFeedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(
        itemDto: Promos,
        listener: FeedsAdapter.Listener
    ) = with(binding) {
        // date is read as milliseconds and shown as day.month.year hour:minute.
        itemDate.text = TimeUtils.format(itemDto.date, "dd.MM.yyyy HH:mm", TimeUnit.MILLISECONDS)
        itemTitle.text = itemDto.title
        itemBody.text = itemDto.text
        // The click handler is set again on every bind, so a recycled row reports the item it
        // shows now.
        root.setOnClick { listener.onItemClick(itemDto.redirectUrl) }
    }
}
