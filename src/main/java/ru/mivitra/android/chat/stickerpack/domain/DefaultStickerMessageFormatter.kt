package ru.mivitra.android.chat.stickerpack.domain

import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.ExtraLegacyResourceStickerPack
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.LegacyResourceStickerPack
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack
import ru.mivitra.android.chat.stickerpack.ui.StickerMessageFormatter

/**
 * Only the two legacy pack types have a string form. Stickers from any other pack format to null.
 */
class DefaultStickerMessageFormatter : StickerMessageFormatter() {

	/**
	 * Converts the sticker into a string representation.
	 * @param stickerPack a sticker pack in which the sticker is included.
	 * @param sticker an actual sticker.
	 * @return a string representation of a sticker or null if it can't be converted.
	 * */
	override fun stickerToString(stickerPack: StickerPack, sticker: Sticker): String? = when (stickerPack) {
		is LegacyResourceStickerPack -> "\uE000${sticker.uniqueId}\uE000"
		is ExtraLegacyResourceStickerPack -> "#sticker#${sticker.uniqueId}"
		else -> null
	}

	/**
	 * Tries to parse [text] and use as a sticker name
	 * @param text an input string
	 * @return a string that represents a sticker id or null if the string is not a sticker message.
	 * */
	override fun stringToStickerId(text: String): String? = when {
		text.matches("""\uE000\d+\uE000|#sticker#\d+""".toRegex()) -> parseLegacySticker(text)
		else -> null
	}

	/** Removes all non-digit characters from the string. Returns the remaining digits. */
	private fun parseLegacySticker(text: String) = "[^0-9]".toRegex().replace(text, "")
}
