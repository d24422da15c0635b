/*
 * Marker pack type; the default formatter encodes its stickers as "#sticker#" plus the id.
 */
package ru.mivitra.android.chat.stickerpack.api.dto.stickerpack

import android.content.Context

abstract class ExtraLegacyResourceStickerPack(context: Context) : ResourceStickerPack(context)
