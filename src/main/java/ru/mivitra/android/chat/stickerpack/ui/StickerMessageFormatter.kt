/*
 * Converts a pack's sticker to message text and parses text back to a sticker id, returning null
 * when it cannot.
 */
package ru.mivitra.android.chat.stickerpack.ui

import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack

abstract class StickerMessageFormatter {

    abstract fun stickerToString(stickerPack: StickerPack, sticker: Sticker): String?

    abstract fun stringToStickerId(text: String): String?
}
