/*
 * Loads a bitmap, a drawable resource or a URI string into one image view through Glide, always
 * with the shared preview options and one shared listener. Every load goes into the same reused
 * custom view target, but the listener puts the result on screen: it fades in the loaded drawable,
 * or a transparent color on failure or a null result. When isRecalculate is true, each loader
 * first measures the source and passes that width and height to override, which fixes the decoded
 * size.
 */
package ru.mivitra.module.torronor.shared.android.loader

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target

import ru.mivitra.torronor.lib.android.utils.storage.media.getBitmapSize
import ru.mivitra.torronor.lib.android.utils.storage.media.getImageSize
import ru.mivitra.torronor.lib.android.utils.storage.media.getImageSizeFromResources
import ru.mivitra.torronor.shared.android.view.utils.setImageDrawableWithFade
import ru.mivitra.shared.android.utils.GlideUtils

import timber.log.Timber

/**
 * One listener and one target live as long as this loader, so repeated loads on the same view
 * reuse them, and a new load into that target replaces the one still running.
 */
class MessageImageLoader(
        private val image: AppCompatImageView,
        private val glideRequestManager: RequestManager,
        private val glideRequestOptionsForPreview: RequestOptions,
        private val imageAnimDurationInMs: Int
) {

    /**
     * Both callbacks return true, so Glide treats each result as handled and does not pass it on
     * to imageEmptyCustomViewTarget's own callbacks.
     */
    private val imageLoadListener = newImageLoadListener()
    private val imageEmptyCustomViewTarget: CustomViewTarget<ImageView, Drawable> = GlideUtils.newEmptyCustomViewTarget(image)

    fun loadBitmap(bitmap: Bitmap, isRecalculate: Boolean = false) {
        if (isRecalculate) {
            // The first value of the pair is used as the width for override and the second as the
            // height.
            val bitmapSize = bitmap.getBitmapSize(image.context)
            Timber.tag("IMAGE_DAMAGE").d("MessageImageLoader loadBitmap SIZE: $bitmapSize")
            glideRequestManager.load(bitmap)
                    .apply(glideRequestOptionsForPreview)
                    .listener(imageLoadListener)
                    .override(bitmapSize.first, bitmapSize.second)
                    .into(imageEmptyCustomViewTarget)
        } else {
            glideRequestManager.load(bitmap)
                    .apply(glideRequestOptionsForPreview)
                    .listener(imageLoadListener)
                    .into(imageEmptyCustomViewTarget)
        }
    }

    /**
     * Follows the same flow as loadBitmap, but the size is read from the resource id and nothing
     * is logged.
     */
    fun loadDrawableRes(drawableRes: Int, isRecalculate: Boolean = false) {
        if (isRecalculate) {
            val imageSize = drawableRes.getImageSizeFromResources(image.context)
            glideRequestManager.load(drawableRes)
                    .apply(glideRequestOptionsForPreview)
                    .listener(imageLoadListener)
                    .override(imageSize.first, imageSize.second)
                    .into(imageEmptyCustomViewTarget)
        } else {
            glideRequestManager.load(drawableRes)
                    .apply(glideRequestOptionsForPreview)
                    .listener(imageLoadListener)
                    .into(imageEmptyCustomViewTarget)
        }
    }

    /**
     * Glide receives the string unchanged, and Uri.parse is used only to get its path for
     * measuring.
     */
    fun loadUri(uri: String, isRecalculate: Boolean = false) {
        if (isRecalculate) {
            // Falls back to 0x0 when the path or its size can't be determined
            val imageSize = Uri.parse(uri).path?.getImageSize(image.context) ?: Pair(0, 0)
            Timber.tag("IMAGE_DAMAGE").d("MessageImageLoader loadUri SIZE: $imageSize")
            glideRequestManager.load(uri)
                    .apply(glideRequestOptionsForPreview)
                    .listener(imageLoadListener)
                    .override(imageSize.first, imageSize.second)
                    .into(imageEmptyCustomViewTarget)
        } else {
            glideRequestManager.load(uri)
                    .apply(glideRequestOptionsForPreview)
                    .listener(imageLoadListener)
                    .into(imageEmptyCustomViewTarget)
        }
    }

    /**
     * Sets the view directly and skips Glide and the fade, so a load still in flight can later
     * replace this transparent image through the listener.
     */
    fun resetImage() {
        image.setImageResource(android.R.color.transparent)
    }

    private fun animateImage(newDrawable: Drawable) {
        image.setImageDrawableWithFade(newDrawable, imageAnimDurationInMs)
    }

    private fun newImageLoadListener() = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            // A failed load fades to transparent rather than keeping the old image, and returning
            // true stops the target's failure handling, such as an error placeholder.
            animateImage(ColorDrawable(Color.TRANSPARENT))
            return true
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // A null resource is treated like a failure.
            resource?.let { animateImage(it) } ?: animateImage(ColorDrawable(Color.TRANSPARENT))
            return true
        }
    }
}
