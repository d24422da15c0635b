/*
 * Callback that receives the encoded sticker body and the quoted message, if any.
 */
package ru.mivitra.android.chat.stickerpack.domain

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface StickerSendListener {
    fun onStickerSend(body: String, quotedMessage: Message?)
}
