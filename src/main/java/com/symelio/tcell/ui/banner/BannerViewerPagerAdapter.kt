/*
 * Backs a pager of banners. It holds the current banner list, creates a BannerViewHolder for each
 * inflated row, and passes each holder's tap, carrying the item's action link, on to the adapter's
 * onClick.
 */
package com.symelio.tcell.ui.banner

import com.symelio.tcell.databinding.BannerRecyclerItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

class BannerViewerPagerAdapter(
    private val onClick: (String) -> Unit
) : BaseAdapter<BannerViewHolder, BannerRecyclerItemBinding>(
    BannerRecyclerItemBinding::inflate
) {

    /**
     * Starts empty, so there are zero pages until a list is assigned.
     */
    internal var items: List<BannerMainScreenItem> = listOf()
        set(value) {
            field = value
            // Assigning any list, even an equal one, redraws every row with no per-item diff.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun provideViewHolder(binding: BannerRecyclerItemBinding, viewType: Int): BannerViewHolder =
        BannerViewHolder(binding) { url ->
            onClick(url)
        }

    /**
     * Position comes from the adapter and lies within 0 until items.size, because getItemCount
     * reports items.size.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(items[position])
    }

}
