/*
 * Binds one banner to a recycled row view. It loads the image through Glide with a placeholder,
 * centered inside and with rounded corners, and sends taps on the row to the supplied callback
 * with the item's action link. Every branch sets or clears the row's click handler, so no handler
 * from an earlier item survives rebinding.
 */
package com.symelio.tcell.ui.banner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.symelio.tcell.R
import com.symelio.tcell.databinding.BannerRecyclerItemBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.setOnClick

class BannerViewHolder(
    private val binding: BannerRecyclerItemBinding,
    private val onClick: (String) -> Unit
) : BaseViewHolder(binding.root) {

    fun bind(item: BannerMainScreenItem) {
        // Items without imageLink load no image and set no click handler; any image or handler left
        // on the recycled view is cleared.
        when {
            item.imageLink != null -> {
                // RoundedCorners takes its radius in pixels, so 26 is not scaled for screen
                // density; DiskCacheStrategy.RESOURCE keeps the decoded, transformed image on disk
                // rather than the raw download.
                Glide.with(context)
                    .load(item.imageLink)
                    .placeholder(R.drawable.banner_placeholder)
                    .transform(
                        CenterInside(),
                        RoundedCorners(26)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.bannerImage)
                // Null and empty links both go to the else branch, which removes any listener left
                // over from the item previously bound to this view.
                if (!item.actionLink.isNullOrEmpty()) {
                    binding.root.setOnClick {
                        // The non-null assertion depends on the check above; actionLink is a val,
                        // so it cannot change between that check and a tap.
                        onClick(item.actionLink!!)
                    }
                } else {
                    binding.root.setOnClickListener(null)
                }
            }
            else -> {
                Glide.with(context).clear(binding.bannerImage)
                binding.root.setOnClickListener(null)
            }
        }
    }
}
