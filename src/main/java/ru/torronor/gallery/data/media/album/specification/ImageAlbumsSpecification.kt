/*
 * Supplies the image version of the album query: a content URI, a column projection, a filter
 * chosen by SDK level and a newest-first sort, all built from private companion constants. The
 * count request uses the same URI with a bucket filter and a one-column projection.
 */
package ru.torronor.gallery.data.media.album.specification

import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore

import ru.torronor.gallery.utils.isSdkAtLeastQ

class ImageAlbumsSpecification : AlbumsSpecification {

    override val uri: Uri
        get() = EXTERNAL_CONTENT_URI

    override val selection: String
        get() = SELECTION

    override val selectionArgs: Array<String>?
        get() = SELECTION_ARGS

    override val projection: Array<String>
        get() = PROJECTION

    /**
     * Count queries fetch only the bucket column; each access makes a new array.
     */
    override val projectionOfCountFileRequest: Array<String>
        get() = arrayOf(BUCKET_ID)

    override val sortOrder: String
        get() = SORT_ORDER

    override val externalContentUri: Uri
        get() = EXTERNAL_CONTENT_URI

    /**
     * Returns a new anonymous object on every access.
     */
    override val mediaColumns: AlbumsSpecification.MediaColumns
        get() = object : AlbumsSpecification.MediaColumns {

            override val mediaId: String
                get() = MEDIA_ID

            override val bucketId: String
                get() = BUCKET_ID

            override val bucketDisplayName: String
                get() = BUCKET_DISPLAY_NAME

            override val dateTaken: String
                get() = DATE_TAKEN

            override val data: String
                get() = DATA
        }

    override val mediaType: Int
        get() = MEDIA_TYPE

    /**
     * The album id is placed directly into the SQL text rather than bound as an argument, so id 42
     * yields "bucket_id = 42 and date_modified >= 0".
     */
    override fun getSelectionOfCountFileRequest(albumId: String): String =
        "$BUCKET_ID = $albumId and $DATE_TAKEN >= 0"


    companion object {

        private const val BUCKET_ID = MediaStore.Images.Media.BUCKET_ID

        private const val BUCKET_DISPLAY_NAME = MediaStore.Images.Media.BUCKET_DISPLAY_NAME

        /**
         * The column exposed as dateTaken is the modification date, the same column used for
         * sorting.
         */
        private const val DATE_TAKEN = MediaStore.Images.Media.DATE_MODIFIED

        private const val MEDIA_ID = BaseColumns._ID

        private const val DATA = MediaStore.Images.Media.DATA

        private val EXTERNAL_CONTENT_URI: Uri
            get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        private val PROJECTION = arrayOf(
            MEDIA_ID,
            BUCKET_ID,
            BUCKET_DISPLAY_NAME,
            DATE_TAKEN,
            DATA
        )

        /**
         * Null because the selection has no placeholders.
         */
        private val SELECTION_ARGS: Array<String>? = null

        /**
         * This is a getter, so the SDK check runs on every read.
         */
        private val SELECTION: String
            get() = isNotPending()

        // Skips items still being written on Q+, and items without a file path before Q
        private fun isNotPending(): String =
            if (isSdkAtLeastQ()) {
                "${MediaStore.Images.Media.IS_PENDING} != 1"
            } else {
                "${MediaStore.Images.Media.DATA} NOT NULL"
            }

        private const val SORT_ORDER =
            "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

        private const val MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
    }
}
