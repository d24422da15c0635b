/*
 * Lists the requests the selector screen can make: load backgrounds, save the selection, or pick a
 * background by its string.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.mvi

internal sealed class ChatBackgroundSelectorIntent {
    object LoadChatBackgrounds: ChatBackgroundSelectorIntent()
    object SaveBackgroundSelection: ChatBackgroundSelectorIntent()
    class SelectBackground(
        val selectedBackground: String
    ): ChatBackgroundSelectorIntent()
}
