/*
 * Binds one ItemModel into a grid cell. It sets the check box from isSelected and the video button
 * visibility from the model. It also sets a thumbnail, looked up synchronously by content URI and
 * media id. A tap on the image forwards the holder's position and check box to the adapter's
 * delegate, and the delegate decides selection.
 */
package ru.torronor.gallery.modules.items.item

import android.graphics.Bitmap
import android.net.Uri
import org.koin.core.context.GlobalContext
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.setOnClick
import ru.torronor.gallery.databinding.MgItemMediaBinding
import ru.torronor.gallery.interactors.thumbnails.ThumbnailProvider
import ru.torronor.gallery.models.local.ItemModel
import ru.torronor.gallery.utils.loadImage

internal class ItemsHolder(
    private val binding: MgItemMediaBinding
) : BaseViewHolder(binding.root), ThumbnailProvider {

    /**
     * Resolved from the global Koin container when the holder is built, so a ThumbnailProvider has
     * to be registered before the first holder is created.
     */
    private val thumbnailProvider: ThumbnailProvider = GlobalContext.get().get()

    fun bindView(model: ItemModel, delegate: ItemsAdapter.Delegate) {
        binding.apply {
            selectButton.isChecked = model.isSelected
            videoButton.visibility = model.getVisibilityVideoButton()

            val uri = model.externalContentUri
            val mediaId = model.mediaId

            // The thumbnail is fetched during bind. When it is null, the image view is cleared.
            val bitmap = provideBitmap(uri, mediaId)

            if (bitmap != null) {
                backgroundImageView.loadImage(bitmap)
            } else {
                backgroundImageView.setImageDrawable(null)
            }

            backgroundImageView.setOnClick {
                // adapterPosition is read when the tap happens rather than captured during bind.
                delegate.invoke(adapterPosition, selectButton)
            }
        }
    }

    /**
     * The holder meets ThumbnailProvider only by passing the call to the injected provider.
     */
    override fun provideBitmap(externalUri: Uri, mediaId: Long): Bitmap? = thumbnailProvider.provideBitmap(externalUri, mediaId)
}
