/*
 * Describes one configured chat bot, whose avatarUri may be null.
 */
package ru.mivitra.torronor.shared.android.bot.config

data class ChatBotConfig(
    val name: String,
    val msisdn: String,
    val avatarUri: String?,
    val type: BotType
)
