/*
 * One-off events for the client: a list of input errors, or the id of a created chat.
 */
package ru.mivitra.rbgroupchat.ui.chigap.mvi

/**
 * * Отвечает за показ тостов клиенту
 */
sealed class RbGroupChatSubscription {
    class UserProvidedWrongInput(
        val errors: List<RbGroupChatUserInputError>,
    ) : RbGroupChatSubscription()

    class ChatCreationSucceed(
        val chatId: Long,
    ) : RbGroupChatSubscription()
}
