/*
 * Adapter that lists the selectable stickers of the current stickerPack and reports a tapped
 * sticker together with that pack via onStickerSelect. With no pack set the list is empty, and
 * both item count and binding recompute the list on every call.
 */
package ru.mivitra.android.chat.stickerpack.ui.sticker

import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack
import ru.mivitra.android.chat.stickerpack.databinding.ChatStickersItemBaseBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

class StickerAdapter(
    private val onStickerSelect: (stickerPack: StickerPack, sticker: Sticker) -> Unit
) : BaseAdapter<StickerViewHolder, ChatStickersItemBaseBinding>(
    ChatStickersItemBaseBinding::inflate
) {

    var stickerPack: StickerPack? = null

    private fun selectableStickers(): List<Sticker> = stickerPack?.selectableStickers ?: emptyList()

    override fun provideViewHolder(binding: ChatStickersItemBaseBinding, viewType: Int) =
        StickerViewHolder(binding, onClickSticker = this::onClickSticker)

    /**
     * A click is ignored when no pack is set, since the callback needs a non-null pack.
     */
    private fun onClickSticker(selectedSticker: Sticker) {
        stickerPack?.let { stickerPack ->
            onStickerSelect(stickerPack, selectedSticker)
        }
    }

    override fun getItemCount(): Int {
        return selectableStickers().size
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bindTo(selectableStickers()[position], position)
    }
}
