/*
 * Holds one sticker cell: bindTo shows the sticker's image and remembers the sticker, and the
 * click listener set once at construction passes that remembered sticker to onClickSticker.
 */
package ru.mivitra.android.chat.stickerpack.ui.sticker

import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.databinding.ChatStickersItemBaseBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

class StickerViewHolder(
    private val binding: ChatStickersItemBaseBinding,
    private val onClickSticker: (selectedSticker: Sticker) -> Unit,
) : BaseViewHolder(binding.root) {

    private val stickerImageView = binding.stickerIv
    private var stickerPackId: String? = null
    private var position: Int? = null
    private var sticker: Sticker? = null

    fun bindTo(sticker: Sticker, position: Int) {
        this.position = position
        this.sticker = sticker
        stickerImageView.setImageURI(sticker.uri)
    }

    init {
        binding.root.setOnClickListener {
            // Clicks arriving before the first bind find no sticker and are ignored.
            val sticker = sticker ?: return@setOnClickListener
            onClickSticker(sticker)
        }
    }
}
