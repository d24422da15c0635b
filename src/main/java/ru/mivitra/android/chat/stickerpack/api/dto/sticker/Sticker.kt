/*
 * Common sticker shape: optional uri and emoji, a selectable flag, string id.
 */
package ru.mivitra.android.chat.stickerpack.api.dto.sticker

import android.net.Uri

abstract class Sticker {
	abstract val uri: Uri?
	abstract val selectable: Boolean
	abstract val uniqueId: String
	abstract val emoji: String?
}
