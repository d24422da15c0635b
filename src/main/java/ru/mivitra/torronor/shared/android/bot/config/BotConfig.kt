/*
 * The bot feature is either disabled or enabled with its configured bots.
 */
package ru.mivitra.torronor.shared.android.bot.config

sealed class BotConfig {
    object Disabled : BotConfig()
    data class Enabled(
        val listOfBots: List<ChatBotConfig>
    ) : BotConfig()
}
