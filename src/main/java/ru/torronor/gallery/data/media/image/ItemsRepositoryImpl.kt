/*
 * Loads an album's items by querying MediaStore through the content resolver, with one query per
 * media type, each wrapped in a Single on the IO scheduler. The combined call zips the image and
 * video Singles and concatenates their lists.
 */
package ru.torronor.gallery.data.media.image

import android.content.ContentResolver
import android.content.Context

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import ru.torronor.gallery.data.media.image.specification.ImageItemsSpecification
import ru.torronor.gallery.data.media.image.specification.ItemsSpecification
import ru.torronor.gallery.data.media.image.specification.VideoItemsSpecification
import ru.torronor.gallery.mapper.MediaMapper
import ru.torronor.gallery.models.local.ItemModel

class ItemsRepositoryImpl(private val context: Context) : ItemsRepository {

    /**
     * Images come first, then videos, with no re-sort; if either query fails, the zipped Single
     * fails.
     */
    override fun getMediaItems(albumId: String): Single<List<ItemModel>> =
        Single.zip(
            getImageItems(albumId), getVideoItems(albumId),
            BiFunction<List<ItemModel>, List<ItemModel>, List<ItemModel>> { first, second ->
                first + second
            }).subscribeOn(Schedulers.io())


    override fun getImageItems(albumId: String): Single<List<ItemModel>> =
        Single.fromCallable {
            fetchItems(
                albumId = albumId,
                specification = ImageItemsSpecification()
            )
        }.subscribeOn(Schedulers.io())

    override fun getVideoItems(albumId: String): Single<List<ItemModel>> =
        Single.fromCallable {
            fetchItems(
                albumId = albumId,
                specification = VideoItemsSpecification()
            )
        }.subscribeOn(Schedulers.io())

    private fun fetchItems(albumId: String, specification: ItemsSpecification): List<ItemModel> {

        val items = ArrayList<ItemModel>()

        // query can return null; in that case the use block is skipped and an empty list is
        // returned.
        val cursor = getContentResolver().query(
            specification.uri,
            specification.projection,
            specification.selection,
            specification.getSelectionArgs(albumId),
            specification.sortOrder
        )

        // use closes the cursor even if mapping throws.
        cursor?.use {
            while (it.moveToNext()) {
                // Rows that the mapper turns into null are dropped, so the list can be shorter
                // than the cursor.
                MediaMapper.toItem(cursor, specification)?.let { itemModel ->
                    items.add(itemModel)
                }
            }
        }
        return items
    }

    private fun getContentResolver(): ContentResolver = context.contentResolver
}
