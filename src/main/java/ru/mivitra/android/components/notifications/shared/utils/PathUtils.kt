/*
 * Loads an image path or URL as a circle-cropped Bitmap through Glide, blocking the calling thread
 * until it is ready.
 */
@file:JvmName("PathUtils")

package ru.mivitra.android.components.notifications.shared.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun String?.loadAsBitmap(context: Context): Bitmap? {
    if (this.isNullOrEmpty()) return null
    return Glide.with(context).asBitmap().load(this).apply(RequestOptions.circleCropTransform()).submit().get()
}
