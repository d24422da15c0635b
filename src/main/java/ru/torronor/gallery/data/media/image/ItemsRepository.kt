/*
 * Contract for loading one album's items as a Single: images, videos, or both combined.
 */
package ru.torronor.gallery.data.media.image

import io.reactivex.Single

import ru.torronor.gallery.models.local.ItemModel

interface ItemsRepository {

    fun getMediaItems(albumId: String): Single<List<ItemModel>>
    fun getImageItems(albumId: String): Single<List<ItemModel>>
    fun getVideoItems(albumId: String): Single<List<ItemModel>>
}
