/*
 * Describes one user's action in a chat; the action defaults to NONE.
 */
package ru.mivitra.feature.chat.domain.chat

class UserChatAction(
        val chatId: Long = 0L,
        val userId: String = "",
        val userDisplayName: String = "",
        val action: Action = Action.NONE
) {

    enum class Action {
        NONE, TYPING_START, TYPING_STOP
    }
}
