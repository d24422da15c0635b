/*
 * Implements ChatBotParser for the JSON format by delegating to BotMessageParser. Outgoing bodies
 * are built with messageV1 and serialized. Incoming bodies are parsed to extract attachments,
 * keyboard buttons and text. Each read path turns a null body into an empty string before parsing,
 * and falls back to an empty list or null when parsing returns null.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

import ru.mivitra.torronor.shared.android.bot.ChatBotButton
import ru.mivitra.torronor.shared.android.bot.ChatBotPanelInfo
import ru.mivitra.torronor.shared.android.bot.ChatBotParser

class JSONV1ChatBotParser : ChatBotParser {

    override fun getMessageBody(
        text: String,
        payload: String?,
        attachments: List<UploadFileServiceResponse>
    ): String = BotMessageParser.toJson(
        BotOutgoingMessage.messageV1(text, payload, attachments)
    )

    override fun getAttachmentsList(body: String?) =
        BotMessageParser.parseIncomingMessage(body.orEmpty())?.attachments ?: emptyList()

    override fun buttonsList(body: String?): ChatBotPanelInfo {
        val parsed = BotMessageParser.parseIncomingMessage(body.orEmpty())
        val buttons = parsed?.keyboard?.buttons?.map {
            ChatBotButton(title = it.label, payload = it.payload)
        } ?: emptyList()
        // The text payload stays null when parsing fails, even though the button list is then
        // empty rather than null.
        return ChatBotPanelInfo(buttons = buttons, textPayload = parsed?.userTextPayload)
    }

    override fun extractMessageText(body: String?, isIncoming: Boolean?): String? {
        // A false or null isIncoming takes the outgoing branch.
        return if (isIncoming == true)
            BotMessageParser.parseIncomingMessage(body.orEmpty())?.messageText
        else
            BotMessageParser.parseOutgoingMessage(body.orEmpty())?.text
    }
}
