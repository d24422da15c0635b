/*
 * Builds a MediaStore query for the videos in one album. It queries the Files table, keeps rows
 * whose bucket id matches and whose media type is video, and sorts them by modification date,
 * newest first. selection and getSelectionArgs work as a pair, and mediaColumns gives the column
 * names used to read each returned row.
 */
package ru.torronor.gallery.data.media.image.specification

import android.net.Uri
import android.provider.MediaStore

class VideoItemsSpecification : ItemsSpecification {
    companion object {
        private val URI = MediaStore.Files.getContentUri("external")
        private const val BUCKET_ID = MediaStore.Video.Media.BUCKET_ID
        private const val MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE
        /**
         * The placeholders are filled in order, so getSelectionArgs must put the album id before
         * the media type.
         */
        private const val SELECTION = "$BUCKET_ID=? AND $MEDIA_TYPE=?"
        private const val MEDIA_ID = MediaStore.Video.Media._ID
        private const val DATA = MediaStore.Video.Media.DATA
        private const val SIZE = MediaStore.Video.Media.SIZE
        private const val DATE_MODIFIED = MediaStore.Video.Media.DATE_MODIFIED
        private const val ID = MediaStore.Video.Media._ID
        private val PROJECTION = arrayOf(ID, BUCKET_ID, MEDIA_TYPE, DATA, SIZE)
        private const val SORT_ORDER = "$DATE_MODIFIED DESC"
        private val EXTERNAL_CONTENT_URI
            get() = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    override val projection: Array<String>
        get() = PROJECTION
    override val selection: String
        get() = SELECTION
    override val mediaType: Int
        get() = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

    /**
     * With albumId "7" the result is ("7", MEDIA_TYPE_VIDEO written as a decimal string), which
     * matches the string-only selection arguments.
     */
    override fun getSelectionArgs(albumId: String): Array<String> {
        return arrayOf(albumId, "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}")
    }

    override val sortOrder: String
        get() = SORT_ORDER
    override val externalContentUri: Uri
        get() = EXTERNAL_CONTENT_URI
    override val uri: Uri
        get() = URI

    override val mediaColumns: ItemsSpecification.MediaColumns
        get() = object : ItemsSpecification.MediaColumns {
            override val mediaId: String
                get() = MEDIA_ID
            override val id: String
                get() = ID
            override val data: String
                get() = DATA
        }
}
