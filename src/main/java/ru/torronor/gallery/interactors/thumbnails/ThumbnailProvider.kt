/*
 * Contract for getting a thumbnail from a collection URI and a media id, or null.
 */
package ru.torronor.gallery.interactors.thumbnails

import android.graphics.Bitmap
import android.net.Uri

interface ThumbnailProvider {
    fun provideBitmap(externalUri: Uri, mediaId: Long): Bitmap?
}
