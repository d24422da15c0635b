/*
 * Loads an image path into an ImageView with Glide, cross-fading from the previous drawable once
 * the new one is ready.
 */
@file:JvmName("ImageViewUtils")

package ru.mivitra.feature.chat.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

fun ImageView.loadImage(path: String) {
  Glide.with(context)
    .load(path)
    .transition(DrawableTransitionOptions.withCrossFade())
    .into(this)
}
