/*
 * Builds a Glide view target whose callbacks all do nothing, so a load into it completes or fails
 * without changing the ImageView's drawable.
 */
package ru.mivitra.shared.android.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

object GlideUtils {

    fun newEmptyCustomViewTarget(view: ImageView): CustomViewTarget<ImageView, Drawable> {
        return object : CustomViewTarget<ImageView, Drawable>(view) {
            override fun onResourceCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}
        }
    }
}
