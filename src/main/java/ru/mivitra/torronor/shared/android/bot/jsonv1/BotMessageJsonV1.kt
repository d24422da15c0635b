/*
 * Result of parseIncomingMessage, where replaceMessageId is always null and attachments is null
 * when none were read.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

data class BotMessageJsonV1(
    val replaceMessageId: Long?,
    val keyboard: BotKeyboard?,
    val attachments: List<BotAttachment>?,
    val version: String,
    val messageText: String?,
    val userTextPayload: String?,
)
