/*
 * Loads device albums as image, video or combined lists, each emitted once as a Single.
 */
package ru.torronor.gallery.data.media.album

import io.reactivex.Single
import ru.torronor.gallery.models.local.AlbumModel

interface AlbumRepository {

    fun getImageAlbums(): Single<List<AlbumModel>>

    fun getMediaAlbums(): Single<List<AlbumModel>>

    fun getVideoAlbums(): Single<List<AlbumModel>>

}
