/*
 * Each call starts a Glide request into a CustomViewTarget wrapping the ImageView, which handles
 * every callback itself. It sets the placeholder on loading, failure and clear, and passes a
 * loaded drawable to fadeIn.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads a picture into [target] with Glide and fades it in over [animDuration] ms; the placeholder
 * shows while it loads and when it fails.
 */
class ImageLoader(
    private val target: ImageView,
    private val glideRequestManager: RequestManager,
    private val glideRequestOptions: RequestOptions,
    private val animDuration: Int,
    @DrawableRes private val placeholderRes: Int
) {

    fun loadUri(uri: String) {
        glideRequestManager
            .load(uri)
            .apply(glideRequestOptions)
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .into(object : CustomViewTarget<ImageView, Drawable>(target) {
                // Glide's own transition argument is ignored; the fade comes from fadeIn.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) =
                    fadeIn(resource)

                override fun onLoadFailed(errorDrawable: Drawable?) = view.setImageDrawable(errorDrawable)

                override fun onResourceLoading(placeholder: Drawable?) = view.setImageDrawable(placeholder)

                // The cleared resource is swapped for the placeholder so the view stops drawing a
                // drawable Glide may reuse.
                override fun onResourceCleared(placeholder: Drawable?) = view.setImageDrawable(placeholder)
            })
    }

    private fun fadeIn(drawable: Drawable) {
        // With nothing shown yet, a transparent layer stands in, so the first load fades from
        // clear to the image over animDuration ms.
        val old = target.drawable ?: ColorDrawable(Color.TRANSPARENT)
        val transition = BitmapRecycledCareTransitionDrawable(arrayOf(old, drawable))
        target.setImageDrawable(transition)
        transition.startTransition(animDuration)
    }
}
