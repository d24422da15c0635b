/*
 * Loads chat message images from a bitmap, a drawable resource or a URI string through a shared
 * Glide RequestManager. Every request uses the preview options and the same listener and target,
 * both created once per instance. The picture reaches the view only through the listener, which
 * fades it in with the configured duration. When isRecalculate is set, each load method first
 * computes a size from its source and passes it to override. Failures and null resources fade the
 * view to transparent.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ru.mivitra.feature.chat.utils.getBitmapSize
import ru.mivitra.feature.chat.utils.getImageSize
import ru.mivitra.feature.chat.utils.getImageSizeFromResources
import ru.mivitra.torronor.shared.android.view.utils.setImageDrawableWithFade
import ru.mivitra.shared.android.utils.GlideUtils
import timber.log.Timber

/**
 * Класс для загрузки изображений в сообщениях чата
 */
class MessageImageLoader(
    private val image: AppCompatImageView,
    private val glideRequestManager: RequestManager,
    private val glideRequestOptionsForPreview: RequestOptions,
    private val imageAnimDurationInMs: Int
) {
    /**
     * Both callbacks return true, so Glide's default handling of the target is skipped and the
     * view changes only through animateImage.
     */
    private val imageLoadListener = newImageLoadListener()
    /**
     * Shared by every request made by this instance.
     */
    private val imageEmptyCustomViewTarget = GlideUtils.newEmptyCustomViewTarget(image)

    fun loadBitmap(bitmap: Bitmap, isRecalculate: Boolean = false){
        // The size comes from getBitmapSize measured against the view's context and is logged
        // before being applied through override.
        if(isRecalculate) {
            /** рассчитываем размер изображения **/
            val sizeImage = bitmap.getBitmapSize(image.context)
            Timber.tag("IMAGE_DAMAGE").d("MessageImageLoader loadBitmap SIZE: $sizeImage")

            glideRequestManager
                .load(bitmap)
                .apply(glideRequestOptionsForPreview)
                .listener(imageLoadListener)
                .override(sizeImage.first, sizeImage.second)
                .into(imageEmptyCustomViewTarget)
        } else {
            glideRequestManager
                .load(bitmap)
                .apply(glideRequestOptionsForPreview)
                .listener(imageLoadListener)
                .into(imageEmptyCustomViewTarget)
        }
    }

    fun loadDrawableRes(drawableRes: Int, isRecalculate: Boolean = false) {
        // The size is read from the resource via getImageSizeFromResources; without isRecalculate
        // no override is set.
        if(isRecalculate) {
            /** рассчитываем размер изображения **/
            val sizeImage = drawableRes.getImageSizeFromResources(image.context)
            glideRequestManager
                .load(drawableRes)
                .apply(glideRequestOptionsForPreview)
                .listener(imageLoadListener)
                .override(sizeImage.first, sizeImage.second)
                .into(imageEmptyCustomViewTarget)
        } else {
            glideRequestManager
                .load(drawableRes)
                .apply(glideRequestOptionsForPreview)
                .listener(imageLoadListener)
                .into(imageEmptyCustomViewTarget)
        }
    }

    fun loadUri(uri: String, isRecalculate: Boolean = false) {
        if(isRecalculate) {
            /** рассчитываем размер изображения **/
            val parsedUri = Uri.parse(uri)
            // If the parsed URI has no path, or getImageSize returns null, the size becomes (0,
            // 0), and that value is still passed to override.
            val sizeImage = with(parsedUri.path) {
                if(this != null) {
                    getImageSize(image.context)
                } else {
                    null
                }
            } ?: Pair(0, 0)
            Timber.tag("IMAGE_DAMAGE").d("MessageImageLoader loadUri SIZE: $sizeImage")

            glideRequestManager
                .load(uri)
                .apply(glideRequestOptionsForPreview)
                .listener(imageLoadListener)
                .override(sizeImage.first, sizeImage.second)
                .into(imageEmptyCustomViewTarget)
        } else {
            glideRequestManager
                .load(uri)
                .apply(glideRequestOptionsForPreview)
                .listener(imageLoadListener)
                .into(imageEmptyCustomViewTarget)
        }
    }

    /**
     * Sets the view directly without touching Glide, so a request already in flight can still fade
     * in its result afterwards.
     */
    fun resetImage() {
        // очищаем View, устанавливая прозрачный цвет
        image.setImageResource(android.R.color.transparent)
    }

    private fun animateImage(newDrawable: Drawable) {
        image.setImageDrawableWithFade(
            newDrawable = newDrawable,
            avatarAnimDurationInMs = imageAnimDurationInMs
        )
    }

    private fun newImageLoadListener() = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // On failure the view fades to a transparent drawable instead of showing an error
            // image.
            animateImage(ColorDrawable(Color.TRANSPARENT))
            return true
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // A null resource is handled like a failure, with a fade to transparent.
            when (resource) {
                null -> animateImage(ColorDrawable(Color.TRANSPARENT))
                else -> animateImage(resource)
            }
            return true
        }
    }
}
