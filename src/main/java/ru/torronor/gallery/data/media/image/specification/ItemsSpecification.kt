/*
 * Declares everything a MediaStore album query needs, so one query routine can serve images or
 * videos; getSelectionArgs must supply one value per placeholder in selection.
 */
package ru.torronor.gallery.data.media.image.specification

import android.net.Uri

interface ItemsSpecification  {
    interface MediaColumns {
        val mediaId: String
        val id: String
        val data: String
    }

    val sortOrder: String
    val selection: String
    val projection: Array<String>
    val externalContentUri: Uri
    val uri: Uri
    val mediaColumns: MediaColumns
    val mediaType: Int
    fun getSelectionArgs(albumId: String): Array<String>
}
