/*
 * Button set of a bot message; parseIncomingMessage always uses style 0, oneTime false.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

data class BotKeyboard(
    val style: Int,
    val oneTime: Boolean,
    val buttons: List<BotButton>,
)
