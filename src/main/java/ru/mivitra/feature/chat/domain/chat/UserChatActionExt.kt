/*
 * True only for TYPING_START and TYPING_STOP; false for NONE.
 */
package ru.mivitra.feature.chat.domain.chat

fun UserChatAction.Action.isTypingAction(): Boolean {
    return UserChatAction.Action.TYPING_START == this
            || UserChatAction.Action.TYPING_STOP == this
}
