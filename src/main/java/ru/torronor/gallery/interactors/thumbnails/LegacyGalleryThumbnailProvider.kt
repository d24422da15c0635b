/*
 * Loads MINI_KIND thumbnails through the deprecated MediaStore.Images and MediaStore.Video
 * thumbnail calls. The path of the collection URI decides which of the two is used. provideBitmap
 * logs the lookup and wraps it, so any thrown error becomes a logged null. legacyLoadThumbnail
 * picks video or image by substring. Each loader then passes only the media id and the resolver to
 * MediaStore.
 */
package ru.torronor.gallery.interactors.thumbnails

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import timber.log.Timber

class LegacyGalleryThumbnailProvider
    (
    private val contentResolver: ContentResolver,
) : ThumbnailProvider {
    override fun provideBitmap(externalUri: Uri, mediaId: Long): Bitmap? {
        return try {
            Timber.tag("PP/GALLERY").v("provideBitmap($externalUri, $mediaId)")
            legacyLoadThumbnail(externalUri, mediaId)
        } catch (e: Throwable) {
            Timber.tag("PP/GALLERY").e("provideBitmap(): \"${e.localizedMessage}\"")
            null
        }
    }

    private fun legacyLoadThumbnail(externalUri: Uri, mediaId: Long): Bitmap? {
        return externalUri.path?.let { uri ->
            Timber.tag("PP/GALLERY").i("loadLegacy $uri")
            // "/video/" is tested before "/images/", so a path containing both is treated as
            // video. A path with neither, or a URI with no path, gives null.
            when {
                uri.contains("/video/") -> {
                    loadLegacyVideoThumbnail(mediaId)
                }

                uri.contains("/images/") -> {
                    loadLegacyImageThumbnail(mediaId)
                }

                else -> {
                    null
                }
            }
        }
    }

    private fun loadLegacyVideoThumbnail(mediaId: Long): Bitmap? =
        @Suppress("DEPRECATION")
        MediaStore.Video.Thumbnails.getThumbnail(
            contentResolver,
            mediaId,
            MediaStore.Video.Thumbnails.MINI_KIND,
            null
        )

    private fun loadLegacyImageThumbnail(mediaId: Long): Bitmap? =
        @Suppress("DEPRECATION")
        MediaStore.Images.Thumbnails.getThumbnail(
            contentResolver,
            mediaId,
            MediaStore.Images.Thumbnails.MINI_KIND,
            null
        )
}
