/*
 * Binds a quoted message into a preview. The chat state, the quoted text and the holder settings
 * may each be null.
 */
package ru.mivitra.feature.chat.chat.quoted

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.messages.view.MessageViewHolderSettings

interface QuotedControllerI {
    fun bind(
        quotedMessage: Message,
        chatState: ChatState?,
        quotedText: String?,
        settings: MessageViewHolderSettings?
    )
}
