/*
 * A view holder for one album row that fills in the name and file count, shows a thumbnail when
 * the provider returns one, and forwards row clicks to the adapter's listener.
 */
package ru.torronor.gallery.modules.albums.item

import android.graphics.Bitmap
import android.net.Uri
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.setOnClick
import ru.torronor.gallery.databinding.MgItemAlbumBinding
import ru.torronor.gallery.interactors.thumbnails.ThumbnailProvider
import ru.torronor.gallery.models.local.AlbumModel
import ru.torronor.gallery.utils.loadImage
import org.koin.core.context.GlobalContext

class AlbumHolder(
    private val binding: MgItemAlbumBinding,
) : BaseViewHolder(binding.root), ThumbnailProvider {

    /**
     * The provider is resolved from the global Koin container when the holder is built, so Koin
     * must already be started with a ThumbnailProvider definition or construction fails.
     */
    private val thumbnailProvider: ThumbnailProvider = GlobalContext.get().get()

    fun bindView(model: AlbumModel, listener: AlbumsAdapter.Listener) {
        binding.nameTextView.text = model.name
        binding.countTextView.text = model.countFiles
        // A null bitmap skips loadImage and leaves the image view as it is.
        provideBitmap(model.externalContentUri, model.mediaId)?.let {
            binding.backgroundImageView.loadImage(it)
        }
        binding.root.setOnClick { listener.onItemClick(model) }
    }

    override fun provideBitmap(externalUri: Uri, mediaId: Long): Bitmap? {
        return thumbnailProvider.provideBitmap(externalUri, mediaId)
    }
}
