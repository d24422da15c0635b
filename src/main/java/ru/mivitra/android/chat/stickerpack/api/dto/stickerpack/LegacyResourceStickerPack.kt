/*
 * Marker pack type; the default formatter wraps its sticker ids in private-use characters.
 */
package ru.mivitra.android.chat.stickerpack.api.dto.stickerpack

import android.content.Context

abstract class LegacyResourceStickerPack(context: Context) : ResourceStickerPack(context)
