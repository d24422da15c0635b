/*
 * Shows a bitmap in an ImageView through Glide, fading it in over the previous drawable.
 */
@file:JvmName("ImageViewUtils")

package ru.torronor.gallery.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

fun ImageView.loadImage(bitmap: Bitmap) {
    Glide.with(context)
        .load(bitmap)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}
