/*
 * These are the states the albums ViewModel publishes: a loaded album list, a one-off selected
 * album, a permission to request, an error text resource, or loading.
 */
package ru.torronor.gallery.modules.albums

import androidx.annotation.StringRes
import ru.torronor.gallery.models.local.AlbumModel

sealed interface AlbumsViewState {

    class DataState(
        val albums: List<AlbumModel>,
    ) : AlbumsViewState

    class ItemSelectedState(
        val album: AlbumModel,
    ) : AlbumsViewState

    class PermissionState(
        val permission: String,
    ) : AlbumsViewState

    class ErrorState(
        @StringRes val resIdText: Int,
    ) : AlbumsViewState

    class LoadingState : AlbumsViewState
}
