/*
 * Turns one row of a MediaStore cursor into an AlbumModel or an ItemModel, using column names and
 * a collection URI taken from a specification. Each mapping first reads the media id column. If
 * that gives null, the row maps to null. Otherwise the id is appended to the collection URI to
 * form that item's own content URI. String columns that have no value fall back to DEFAULT_VALUE.
 */
package ru.torronor.gallery.mapper

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore

import ru.torronor.gallery.data.media.album.specification.AlbumsSpecification
import ru.torronor.gallery.data.media.image.specification.ItemsSpecification
import ru.torronor.gallery.models.local.AlbumModel
import ru.torronor.gallery.models.local.ItemModel
import ru.torronor.gallery.utils.getLongValueOrNull
import ru.torronor.gallery.utils.getStringValue

import timber.log.Timber

object MediaMapper {

    /**
     * Fallback passed to getStringValue for bucket id, display name and date taken.
     */
    private const val DEFAULT_VALUE = ""

    fun toAlbum(
        cursor: Cursor,
        specification: AlbumsSpecification,
        countFiles: Int
    ): AlbumModel? =
        cursor.getLongValueOrNull(specification.mediaColumns.mediaId)?.let {
            val bucketId = cursor.getStringValue(specification.mediaColumns.bucketId, DEFAULT_VALUE)
            val name = cursor.getStringValue(specification.mediaColumns.bucketDisplayName, DEFAULT_VALUE)
            val taken = cursor.getStringValue(specification.mediaColumns.dateTaken, DEFAULT_VALUE)
            val externalUri = specification.externalContentUri
            val contentUri = ContentUris.withAppendedId(specification.externalContentUri, it)
            Timber.tag("PP/GALLERY").v("toAlbum(): bucketId=$bucketId; mediaId=$it; name=$name; externalContentUri=$externalUri; contentUri=$contentUri")
            // The file count comes from the caller, not from the cursor, and is kept as text.
            // mediaUri is this row's own URI, e.g. mediaId 42 gives the collection URI with /42
            // appended.
            AlbumModel(
                bucketId = bucketId,
                name = name,
                countFiles = countFiles.toString(),
                taken = taken,
                mediaType = specification.mediaType,
                mediaUri = contentUri,
                externalContentUri = externalUri,
                mediaId = it
            )
        }

    fun toItem(
        cursor: Cursor,
        specification: ItemsSpecification
    ): ItemModel? =
        cursor.getLongValueOrNull(specification.mediaColumns.mediaId)?.let {
            val externalUri = specification.externalContentUri
            val contentUri = ContentUris.withAppendedId(externalUri, it)
            Timber.tag("PP/GALLERY").v("toItem(): mediaId=$it; externalContentUri=$externalUri")
            // isVideo comes only from the specification's media type, not from the row, so all
            // items from one specification share it. Every new item starts unselected.
            ItemModel(
                mediaId = it,
                externalContentUri = externalUri,
                mediaUri = contentUri,
                isVideo = specification.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                isSelected = false
            )
        }
}
