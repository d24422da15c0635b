/*
 * Contract for opening the stickers panel, optionally with a message being quoted.
 */
package ru.mivitra.android.chat.stickerpack.ui

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface StickersPanelWidget {
    fun showStickersPanel(quotedMessage: Message?)
}
