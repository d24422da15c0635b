/*
 * Loads a 160 by 160 thumbnail for one MediaStore item through ContentResolver.loadThumbnail,
 * which needs API 29. provideBitmap logs the call, builds the item's content URI from the
 * collection URI and the id, and turns any error into a logged null.
 */
package ru.torronor.gallery.interactors.thumbnails

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.annotation.RequiresApi

import timber.log.Timber

class GalleryThumbnailProvider
    (
    private val contentResolver: ContentResolver,
) : ThumbnailProvider {
    override fun provideBitmap(externalUri: android.net.Uri, mediaId: Long): Bitmap? {
        return try {
            Timber.tag("PP/GALLERY").v("provideBitmap($externalUri, $mediaId)")
            loadThumbnail(externalUri, mediaId)
        } catch (e: Throwable) {
            Timber.tag("PP/GALLERY").e("provideBitmap(): \"${e.localizedMessage}\"")
            null
        }
    }

    @RequiresApi(29)
    private fun loadThumbnail(externalUri: android.net.Uri, mediaId: Long): Bitmap {
        // Appends the id as a last path segment, e.g. id 42 turns the collection URI into that URI
        // plus /42.
        val uri = ContentUris.withAppendedId(externalUri, mediaId)
        val size = Size(160, 160) // Specify width and height for the thumbnail
        return contentResolver.loadThumbnail(uri, size, null)
    }
}
