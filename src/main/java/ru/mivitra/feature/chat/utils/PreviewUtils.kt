/*
 * Loads a Glide source into a Bitmap synchronously. get() blocks the calling thread and throws if
 * loading fails.
 */
@file:JvmName("PreviewUtils")

package ru.mivitra.feature.chat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

@SuppressLint("CheckResult")
fun String.loadAsBitmap(context: Context): Bitmap {
  return Glide.with(context)
    .asBitmap()
    .load(this)
    .submit()
    .get()
}
