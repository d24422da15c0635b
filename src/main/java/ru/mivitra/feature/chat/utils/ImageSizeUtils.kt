/*
 * Computes chat display sizes by reading a source's pixel dimensions and scaling them so the
 * longer side equals the chat_rv_image_height dimension. File paths are measured by decoding only
 * the image bounds, then from video metadata, then as 148 by 148 when nothing can be read. Bitmaps
 * and drawable resources are measured directly.
 */
package ru.mivitra.feature.chat.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.annotation.DrawableRes
import java.io.File
import ru.mivitra.feature.chat.R

fun String.getImageSize(context: Context): Pair<Int, Int> {
  return try {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(
      File(this).absolutePath,
      options
    )

    val dimension = options.outWidth to options.outHeight

    // BitmapFactory sets both bounds to -1 when the file cannot be decoded as an image, so the
    // path is retried as a video.
    val finalDimension = if (dimension == -1 to -1) {
      // Missing width or height metadata becomes 148. An unreadable source or a non-numeric value
      // throws and falls to the outer catch.
      MediaMetadataRetriever().let { metadataRetriever ->
        try {
          metadataRetriever.setDataSource(this@getImageSize)
          metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) to
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        } finally {
          metadataRetriever.release()
        }
      }.let { metadata ->
        (metadata.first?.toInt() ?: 148) to
          (metadata.second?.toInt() ?: 148)
      }
    } else {
      dimension
    }

    getRecalculatedSize(context, finalDimension)
  } catch (exception: Exception) {
    //default value for non media files
    getRecalculatedSize(context, 148 to 148)
  }
}

fun Bitmap.getBitmapSize(context: Context): Pair<Int, Int> {
  return getRecalculatedSize(context, this.width to this.height)
}

@Suppress("DEPRECATION")
fun @receiver: DrawableRes Int.getImageSizeFromResources(
  context: Context
): Pair<Int, Int> {
  val drawable = context.resources.getDrawable(this, context.theme)
  return getRecalculatedSize(
    context,
    drawable.intrinsicWidth to drawable.intrinsicHeight
  )
}

/**
 * Example with a target of 200: 400 by 800 is portrait, so width becomes 400*200/800 = 100 and
 * height 200, while 800 by 400 gives 200 by 100. A zero or negative side returns the pair
 * unchanged.
 */
private fun getRecalculatedSize(
  context: Context,
  resolution: Pair<Int, Int>
): Pair<Int, Int> {
  var (width, height) = resolution
  if (width > 0 && height > 0) {
    if (height > width) {
      width =
        width * (context.resources.getDimension(R.dimen.chat_rv_image_height)
          .toInt()) / height
      height = context.resources.getDimension(R.dimen.chat_rv_image_height).toInt()
    } else {
      height =
        height * (context.resources.getDimension(R.dimen.chat_rv_image_height).toInt()) / width
      width = context.resources.getDimension(R.dimen.chat_rv_image_height).toInt()
    }
  }

  return width to height
}
