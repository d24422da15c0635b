/*
 * The buttons found in a bot message, plus an optional text payload.
 */
package ru.mivitra.torronor.shared.android.bot

data class ChatBotPanelInfo(
    val buttons: List<ChatBotButton>,
    val textPayload: String?
)
