/*
 * A pack of stickers with lazily computed, cached views: the selectable subset and a lookup by id.
 */
package ru.mivitra.android.chat.stickerpack.api.dto.stickerpack

import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker

abstract class StickerPack {
	abstract val headingSticker: Sticker

	abstract val stickers: List<Sticker>

	val containsUnselectable: Boolean by lazy {
		stickers.any { !it.selectable }
	}

	/**
	 * Reuses the full list when every sticker is selectable.
	 */
	val selectableStickers: List<Sticker> by lazy {
		when {
			containsUnselectable -> stickers.filter { it.selectable }
			else -> stickers
		}
	}

	private val backRef by lazy {
		// On duplicate ids the last sticker wins.
		stickers.associateBy { it.uniqueId }
	}

	fun byUniqueId(uniqueId: String) =
		backRef[uniqueId]

}
