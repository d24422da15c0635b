/*
 * Shows one background in a list row: it loads the URL with Glide and a cross-fade, marks
 * selection through the check view's enabled state, and shows the default label when asked. Taps
 * on the image and on the check go to the same callback.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.recycler

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade

import ru.mivitra.chatbackgroundselector.ui.chigap.databinding.ItemChatbackgroundselectorBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

class ChatBackgroundViewHolder(
    private val binding: ItemChatbackgroundselectorBinding,
    onClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    init {
        // Both views share one handler; the adapter's handler uses the Int it receives as an index
        // into its items.
        binding.chatbackgroundselectorItemImage.setSafeOnClickListener(onClick)
        binding.chatbackgroundselectorItemCheck.setSafeOnClickListener(onClick)
    }

    fun bind(
        backgroundUrl: String,
        isSelected: Boolean,
        isDefault: Boolean
    ) {
        binding.chatbackgroundselectorItemCheck.isEnabled = isSelected

        if (isDefault) {
            binding.chatbackgroundselectorItemTvDefault.visibility = View.VISIBLE
        } else {
            binding.chatbackgroundselectorItemTvDefault.visibility = View.GONE
        }

        Glide.with(context)
            .load(backgroundUrl)
            .transition(withCrossFade())
            .into(binding.chatbackgroundselectorItemImage)
    }
}
