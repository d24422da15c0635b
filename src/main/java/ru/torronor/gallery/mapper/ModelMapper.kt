/*
 * Converts ItemModel values into MediaDTO objects one to one, keeping list order. The numeric
 * media id becomes a string and the item's own content URI becomes imageUri. The video and
 * selection flags carry over unchanged.
 */
package ru.torronor.gallery.mapper

import ru.torronor.gallery.models.local.ItemModel
import ru.torronor.gallery.models.remote.MediaDTO

import timber.log.Timber

object ModelMapper {

    fun toMediaObjects(models: List<ItemModel>) = models.map { toMediaObject(it) }

    fun toMediaObject(model: ItemModel): MediaDTO {
        Timber.tag("PP/GALLERY").i("ItemModel: $model")
        val mediaDTO = MediaDTO(
            id = model.mediaId.toString(),
            imageUri = model.mediaUri,
            isVideo = model.isVideo,
            isSelected = model.isSelected
        )
        Timber.tag("PP/GALLERY").i("MediaDTO: ${mediaDTO.id} ${mediaDTO.imageUri}")
        return mediaDTO
    }
}
