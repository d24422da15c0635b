/*
 * Shows one shared file in a list cell. An image's own URL or a video's thumbnail URL is loaded
 * into the same image view. A play icon marks videos, and the adapter's Int callback is attached
 * as the click listener.
 */
package ru.mivitra.contactprofile.sharedfiles.presentation.recycler

import androidx.core.net.toUri
import androidx.core.view.isVisible
import ru.mivitra.rbsharedfiles.ui.databinding.ItemSharedfilesBinding
import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.loadImage

internal class SharedFileViewHolder(
    private val binding: ItemSharedfilesBinding,
    onClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {
    init {
        binding.root.setSafeOnClickListener(onClick)
    }

    fun bind(file: SharedFile) {
        when (file) {
            is SharedFile.Image -> {
                binding.sharedfilesItemImage.loadImage(file.imageUrl.toUri())
            }
            is SharedFile.Video -> {
                binding.sharedfilesItemImage.loadImage(file.thumbnailUrl.toUri())
            }
        }

        // Set on every bind, for images as well as videos, so a reused holder does not keep the
        // icon from a video it showed before.
        binding.sharedfilesItemPlayicon.isVisible = file is SharedFile.Video
    }
}
