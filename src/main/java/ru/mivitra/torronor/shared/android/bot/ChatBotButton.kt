/*
 * One bot button: its display title and an optional payload.
 */
package ru.mivitra.torronor.shared.android.bot

data class ChatBotButton(
    val title: String,
    val payload: String?
)
