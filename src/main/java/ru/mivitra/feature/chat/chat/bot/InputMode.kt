/*
 * Two modes for the bot input area: reply-button panel or keyboard text entry.
 */
package ru.mivitra.feature.chat.chat.bot

enum class InputMode {
    BOT_BUTTONS, TEXT_INPUT
}
