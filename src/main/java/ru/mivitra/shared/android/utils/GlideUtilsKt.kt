/*
 * Extension functions that start a Glide request bound to the ImageView's context, load a uri,
 * resource id or bitmap, optionally add blur, center crop, cross-fade or a placeholder, and put
 * the result into the view.
 */
@file:JvmName("GlideUtilsKt")

package ru.mivitra.shared.android.utils

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

fun ImageView.loadImage(uri: Uri) {
    Glide.with(context)
        .load(uri)
        .into(this)
}

fun ImageView.loadBlurredImage(uri: Uri, radius: Int = 25, sampling: Int = 3) {
    Glide.with(context)
        .load(uri)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(radius, sampling)))
        .into(this)
}

fun ImageView.loadImageWithTransition(uri: Uri) {
    Glide.with(context)
        .load(uri)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * A null placeholder becomes -1, which is passed to placeholder() in place of a drawable resource
 * id.
 */
fun ImageView.loadDialogThumbnailWithTransition(uri: Uri, @DrawableRes placeholder: Int? = null) {
    Glide.with(context)
        .load(uri)
        .centerCrop()
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(placeholder ?: -1)
        .into(this)
}

fun ImageView.loadImageAsResId(@DrawableRes resId: Int) {
    Glide.with(context)
        .load(resId)
        .into(this)
}

fun ImageView.loadImageAsBitmap(bitmap: Bitmap) {
    Glide.with(context)
        .load(bitmap)
        .into(this)
}
