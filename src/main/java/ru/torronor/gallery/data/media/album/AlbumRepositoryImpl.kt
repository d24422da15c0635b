/*
 * Builds album lists by querying the Android content resolver with album specifications.
 * fetchAlbums walks the query cursor and keeps one entry per bucket id. For each new bucket it
 * runs a second query to get the file count, then maps the row through MediaMapper. getMediaAlbums
 * zips the image and video results and merges albums that share a bucket id by summing their
 * counts. All queries run inside Singles subscribed on the io scheduler.
 */
package ru.torronor.gallery.data.media.album

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ru.torronor.gallery.data.media.album.specification.AlbumsSpecification
import ru.torronor.gallery.data.media.album.specification.ImageAlbumsSpecification
import ru.torronor.gallery.data.media.album.specification.VideoAlbumsSpecification
import ru.torronor.gallery.mapper.MediaMapper
import ru.torronor.gallery.models.local.AlbumModel
import ru.torronor.gallery.utils.getLongValueOrNull
import ru.torronor.gallery.utils.getStringValue
import timber.log.Timber

class AlbumRepositoryImpl(
    private val context: Context,
) : AlbumRepository {

    /**
     * Images come first in the joined list, so for a shared bucket the image album keeps its
     * position and fields.
     */
    override fun getMediaAlbums(): Single<List<AlbumModel>> = Single.zip(
        getImageAlbums(),
        getVideoAlbums(),
        BiFunction { pictures, videos ->
            pictures + videos
        }
    )
        .map { handleDuplicates(it) }
        .subscribeOn(Schedulers.io())

    override fun getImageAlbums(): Single<List<AlbumModel>> {
        Timber.tag("PP/GALLERY").d("getImageAlbums")
        // fromCallable defers the query until subscription, while the log above runs when the
        // Single is built.
        return Single.fromCallable { fetchAlbums(ImageAlbumsSpecification()) }
            .subscribeOn(Schedulers.io())
    }

    override fun getVideoAlbums(): Single<List<AlbumModel>> {
        Timber.tag("PP/GALLERY").d("getVideoAlbums")
        return Single.fromCallable { fetchAlbums(VideoAlbumsSpecification()) }
            .subscribeOn(Schedulers.io())
    }

    private fun fetchAlbums(listSpecification: AlbumsSpecification): List<AlbumModel> {
        val cursor = contentResolver
            .query(
                listSpecification.uri,
                listSpecification.projection,
                listSpecification.selection,
                listSpecification.selectionArgs,
                listSpecification.sortOrder
            )
        // mutableMapOf is insertion-ordered, so albums keep the cursor's sort order. Later rows of
        // a bucket already seen are skipped without another count query.
        return mutableMapOf<String, AlbumModel>().apply {
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    val albumId = fetchAlbumIdFrom(cursor, listSpecification)
                    if (containsKey(albumId).not()) {
                        val countFileOfAlbum =
                            fetchCountFilesOfAlbum(albumId = albumId,
                                specification = listSpecification)
                        // When the mapper returns null nothing is stored, so a later row of the
                        // same bucket is tried again with a fresh count query.
                        MediaMapper.toAlbum(cursor, listSpecification, countFileOfAlbum)
                            ?.let {
                                put(albumId, it)
                            }
                    }
                }
            }
        }
            .values
            .toList()
    }

    private fun fetchAlbumIdFrom(cursor: Cursor, specification: AlbumsSpecification): String {
        return cursor.getStringValue(specification.mediaColumns.bucketId, DEFAULT_ALBUM_ID_VALUE)
    }

    private fun fetchCountFilesOfAlbum(albumId: String, specification: AlbumsSpecification): Int {
        val countFileQueryCursor = contentResolver.query(
            specification.uri,
            specification.projectionOfCountFileRequest,
            specification.getSelectionOfCountFileRequest(albumId),
            null,
            null
        )
        // The count is the number of rows the count query returns; a null cursor yields 0.
        return countFileQueryCursor?.use {
            it.count
        } ?: 0
    }

    /**
     * Example: images [A "3", B "1"] and videos [A "2"] give filtered [A "3", B "1"], duplicates
     * [A "2"] and a result of [A "5", B "1"].
     */
    private fun handleDuplicates(items: List<AlbumModel>): List<AlbumModel> {
        val filteredItems = filterDuplicates(items)
        val duplicatedItems = findDuplicates(items, filteredItems)
        return replaceDuplicates(filteredItems, duplicatedItems)
    }

    private fun findDuplicates(
        items: List<AlbumModel>,
        filteredItems: List<AlbumModel>
    ): List<AlbumModel> {
        // List minus drops every element equal to one in filteredItems, so only later same-bucket
        // albums that compare unequal remain.
        return items - filteredItems
    }

    private fun filterDuplicates(items: List<AlbumModel>): List<AlbumModel> {
        val bucketSet = HashSet<String>()
        val filteredList = ArrayList<AlbumModel>()
        for (media in items) {
            // HashSet.add returns false for a bucket already seen, so only the first album per
            // bucket is kept, in the original order.
            if (bucketSet.add(media.bucketId)) {
                filteredList.add(media)
            }
        }
        return filteredList
    }

    private fun replaceDuplicates(
        filteredItems: List<AlbumModel>,
        duplicatedItems: List<AlbumModel>
    ): List<AlbumModel> {
        val allItemsMutableList = filteredItems.toMutableList()
        for (duplicate in duplicatedItems) {
            // The bucket is always found, because filterDuplicates kept the first occurrence of
            // every bucket id in items.
            val position = getPositionDuplicate(filteredItems, duplicate)
            allItemsMutableList[position] =
                convertToElementWithCorrectValues(filteredItems, duplicate, position)
        }

        return allItemsMutableList
    }

    private fun getPositionDuplicate(items: List<AlbumModel>, duplicate: AlbumModel): Int {
        for (i in items.indices) {
            if (items[i].bucketId == duplicate.bucketId) {
                return i
            }
        }
        return -1
    }

    private fun convertToElementWithCorrectValues(
        filteredItems: List<AlbumModel>,
        duplicate: AlbumModel,
        position: Int,
    ): AlbumModel = filteredItems[position].copy(
        countFiles = (
                filteredItems[position].countFiles.toInt() +
                        duplicate.countFiles.toInt()
                ).toString()
    )

    private val contentResolver: ContentResolver
        get() = context.contentResolver

    companion object {

        const val DEFAULT_ALBUM_ID_VALUE = "0"

    }

}
