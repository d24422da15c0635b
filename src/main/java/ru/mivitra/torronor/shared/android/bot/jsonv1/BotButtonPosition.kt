package ru.mivitra.torronor.shared.android.bot.jsonv1

/**
 * Where a button stands on the bot's keyboard: its row and its place in the row.
 */
data class BotButtonPosition(
    val row: Int,
    val column: Int,
)
