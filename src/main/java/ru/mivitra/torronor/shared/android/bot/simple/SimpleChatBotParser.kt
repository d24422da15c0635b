/*
 * Implements ChatBotParser for plain text. Outgoing bodies are the text itself, with payload and
 * attachments discarded. Incoming bodies are decoded through SimpleBotMessage. This parser never
 * returns attachments or a text payload.
 */
package ru.mivitra.torronor.shared.android.bot.simple

import ru.mivitra.torronor.shared.android.bot.ChatBotButton
import ru.mivitra.torronor.shared.android.bot.ChatBotPanelInfo
import ru.mivitra.torronor.shared.android.bot.ChatBotParser
import ru.mivitra.torronor.shared.android.bot.jsonv1.BotAttachment
import ru.mivitra.torronor.shared.android.bot.jsonv1.UploadFileServiceResponse

class SimpleChatBotParser : ChatBotParser {

    override fun getMessageBody(
        text: String,
        payload: String?,
        attachments: List<UploadFileServiceResponse>
    ): String = text

    override fun getAttachmentsList(body: String?): List<BotAttachment> = emptyList()

    override fun buttonsList(body: String?): ChatBotPanelInfo {
        val buttons = SimpleBotMessage.fromEncodedText(body)?.buttons?.map {
            // The label is also sent back as the button's payload.
            ChatBotButton(title = it, payload = it)
        } ?: emptyList()

        return ChatBotPanelInfo(buttons = buttons, textPayload = null)
    }

    /**
     * Outgoing or unknown-direction bodies come back unchanged, matching getMessageBody storing
     * the raw text.
     */
    override fun extractMessageText(body: String?, isIncoming: Boolean?): String? {
        return if (isIncoming == true)
            SimpleBotMessage.fromEncodedText(body)?.message
        else
            body
    }
}
