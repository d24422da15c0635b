/*
 * Keyboard button; parseIncomingMessage fills only label and payload, other fields fixed.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

data class BotButton(
    val position: BotButtonPosition?,
    val type: Int,
    val label: String,
    val payload: String,
    val oneTime: Boolean,
    val color: Int,
)
