/*
 * Callback that reports a chosen sticker together with the sticker pack it belongs to.
 */
package ru.mivitra.android.chat.stickerpack.ui

import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack

interface StickersPanelListener {
    fun onStickerSelect(stickerPack: StickerPack, sticker: Sticker)
}
