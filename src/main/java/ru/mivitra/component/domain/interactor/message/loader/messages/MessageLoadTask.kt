/*
 * Holds the parameters for loading messages in one chat.
 */
package ru.mivitra.component.domain.interactor.message.loader.messages

data class MessageLoadTask(
    val chatId: Long,
    val isPrivateChat: Boolean,
    val start: Long,
    val offset: Int,
)
