/*
 * Computes chat-list display sizes by scaling a known resolution so that its longer side equals
 * the chat_rv_image_height dimension. A file path, a Bitmap or a drawable resource id each
 * supplies a raw width and height, and all three go through getRecalculatedSize. For a path,
 * bounds-only bitmap decoding is tried first and video metadata second. Any failure falls back to
 * 148 by 148.
 */
package ru.mivitra.torronor.lib.android.utils.storage.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import java.io.File

fun String.getImageSize(context: Context): Pair<Int, Int> {
    return try {
        val options = BitmapFactory.Options()

        options.run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(
                File(this@getImageSize).absolutePath,
                this
            )
        }

        var resolution: Pair<Int, Int> = Pair(options.outWidth, options.outHeight)

        // BitmapFactory leaves outWidth and outHeight at -1 when the file cannot be decoded as an
        // image, so the path is then read as a video.
        if(resolution == Pair(-1, -1)) {
            val metaRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
            val (width, height) = try {
                metaRetriever.setDataSource(this)

                metaRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                ) to metaRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                )
            } finally {
                // Released in finally, so the retriever is freed even when setDataSource throws.
                metaRetriever.release()
            }

            // A missing width or height key falls back to 148 for that side only.
            resolution = Pair(width?.toInt() ?: 148, height?.toInt() ?: 148)
        }

        getRecalculatedSize(context, resolution)
    } catch (e: Exception) {
        // Every exception ends here, including a metadata value that toInt cannot parse.
        getRecalculatedSize(context, Pair(148, 148))
    }
}

fun Bitmap.getBitmapSize(
    context: Context
): Pair<Int, Int> {
    val resolution = Pair(this.width, this.height)

    return getRecalculatedSize(
        context = context,
        resolution = resolution
    )
}

fun Int.getImageSizeFromResources(context: Context): Pair<Int, Int> {
    val drawable = context.resources.getDrawable(this, context.theme)

    val resolution = Pair(
        first = drawable.intrinsicWidth,
        second = drawable.intrinsicHeight
    )

    return getRecalculatedSize(
        context = context,
        resolution = resolution
    )
}

private fun getRecalculatedSize(
    context: Context,
    resolution: Pair<Int, Int>
): Pair<Int, Int> {
    val resolutionWidth = resolution.first
    val resolutionHeight = resolution.second

    // Non-positive sizes pass through unchanged. For example, a drawable with no intrinsic size
    // reports -1 by -1.
    return if (resolutionWidth > 0 && resolutionHeight > 0) {
        // Portrait case: height becomes H, and width is scaled with truncating integer division.
        // With H = 400, a 1000x2000 image gives 200x400.
        if (resolutionHeight > resolutionWidth) {
            resolutionWidth * context.resources.getDimension(R.dimen.chat_rv_image_height)
                .toInt() / resolutionHeight to context.resources.getDimension(R.dimen.chat_rv_image_height)
                .toInt()
        } else {
            // Landscape or square case: width becomes H. With H = 400, a 2000x1000 image gives
            // 400x200.
            context.resources.getDimension(R.dimen.chat_rv_image_height).toInt()
                .let { chatRvImageHeight ->
                    chatRvImageHeight to resolutionHeight * chatRvImageHeight / resolutionWidth
                }
        }
    } else resolution
}
