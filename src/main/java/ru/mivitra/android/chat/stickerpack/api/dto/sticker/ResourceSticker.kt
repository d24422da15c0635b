/*
 * A sticker built from an Int id, kept as its decimal string; it is selectable and has no emoji by
 * default.
 */
package ru.mivitra.android.chat.stickerpack.api.dto.sticker

import android.net.Uri

class ResourceSticker(
	override val uri: Uri?,
	uniqueId: Int,
	override val selectable: Boolean = true,
	override val emoji: String? = null
) : Sticker() {

	override val uniqueId: String = uniqueId.toString()
}
