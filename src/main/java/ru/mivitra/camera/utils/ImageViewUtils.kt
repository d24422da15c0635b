/*
 * Shows a fotoapparat photo's bitmap in this ImageView through Glide, cross-fading from the
 * previous drawable.
 */
@file:JvmName("ImageViewUtils")

package ru.mivitra.camera.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.fotoapparat.result.BitmapPhoto

fun ImageView.loadImage(bitmapPhoto: BitmapPhoto) {
    Glide.with(context)
        .load(bitmapPhoto.bitmap)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}
