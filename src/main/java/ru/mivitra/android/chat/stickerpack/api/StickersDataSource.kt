/*
 * Supplies the sticker packs to show and resolves a sticker message string back to its Uri or
 * Sticker, or null.
 */
package ru.mivitra.android.chat.stickerpack.api

import android.net.Uri
import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack

interface StickersDataSource {

	fun getStickers(): List<StickerPack>

	fun getUriByStickerMessage(message: String): Uri?

	fun getStickerByStickerMessage(message: String): Sticker?
}
