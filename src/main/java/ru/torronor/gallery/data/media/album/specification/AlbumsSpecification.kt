/*
 * Declares the MediaStore query pieces for listing albums of one media type and for counting an
 * album's files, plus the column names used to read rows.
 */
package ru.torronor.gallery.data.media.album.specification

import android.net.Uri

interface AlbumsSpecification {

    val uri: Uri

    val selection: String

    val selectionArgs: Array<String>?

    val projection: Array<String>

    val projectionOfCountFileRequest: Array<String>

    val sortOrder: String

    val externalContentUri: Uri

    val mediaColumns: MediaColumns

    val mediaType: Int

    fun getSelectionOfCountFileRequest(albumId: String): String

    interface MediaColumns {

        val mediaId: String

        val bucketId: String

        val bucketDisplayName: String

        val dateTaken: String

        val data: String
    }
}
