/*
 * Binds one shared file to a list row: it loads a picture into the image view and shows a play
 * icon only for videos.
 */
package ru.mivitra.rbsharedfiles.ui.recycler

import androidx.core.net.toUri
import androidx.core.view.isVisible
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile
import ru.mivitra.rbsharedfiles.ui.databinding.ItemSharedfilesBinding
import ru.mivitra.shared.android.utils.loadImage

internal class RbSharedFileViewHolder(
    private val binding: ItemSharedfilesBinding,
    onClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    init {
        // The adapter treats the Int passed to this callback as the row's position.
        binding.root.setSafeOnClickListener(onClick)
    }

    fun bind(file: RbSharedFile) {
        when (file) {
            is RbSharedFile.Image -> binding.sharedfilesItemImage.loadImage(file.imageUrl.toUri())
            is RbSharedFile.Video -> binding.sharedfilesItemImage.loadImage(file.thumbnailUrl.toUri())
        }

        // This is set on every bind, so a recycled row does not keep a stale icon from a previous
        // video.
        binding.sharedfilesItemPlayicon.isVisible = file is RbSharedFile.Video
    }
}
