/*
 * Closed set of screen states posted by ItemsViewModel, so a when over them can be exhaustive.
 * Each state carries only its payload: text, a string resource id, a permission, media DTOs or
 * items.
 */
package ru.torronor.gallery.modules.items

import ru.torronor.gallery.models.local.ItemModel
import ru.torronor.gallery.models.remote.MediaDTO

internal sealed interface ItemsViewState {

    class InfoState(val text: String) : ItemsViewState
    class LoadingState() : ItemsViewState
    class ErrorState(val resIdText: Int) : ItemsViewState
    class ConfirmState(val files: List<MediaDTO>) : ItemsViewState
    class PermissionState(val permission: String) : ItemsViewState
    class DataState(val items: List<ItemModel>) : ItemsViewState
}
