/*
 * Builds a deleted-chat record from a remote chat and stores it through the chat info provider.
 * The handler's only state is that provider. Errors signalled by the write's Completable are
 * swallowed.
 */
package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.cmp.plib.api.chats.Chat

/**
 * Implements the generic handler contract for the remote Chat type.
 */
class DeletedChatHandler(
    private val chatInfoProvider: ChatInfoProvider
) : ChatHandler<Chat> {

    /**
     * onErrorComplete turns an error signalled by createDeletedChat into normal completion, so a
     * caller chaining several updates is not stopped by one failed write, and the error is not
     * reported.
     */
    override fun update(remoteChat: Chat): Completable =
        chatInfoProvider
            .createDeletedChat(remoteChat.toDeletedChatInfo())
            .onErrorComplete()

    /**
     * Always stored as a private chat with an empty title. It is flagged deleted only for
     * UserRemoved state.
     */
    private fun Chat.toDeletedChatInfo(): ChatInfo = ChatInfo(
        chatId = id,
        isDeleted = state == Chat.State.UserRemoved,
        chatType = ChatType.PRIVATE,
        chatTitle = "",
        historyIndex = historyIndex,
        msgStartIndex = msgStartIndex,
        msgLastIndex = msgLastIndex,
        readHindex = readHindex,
        deletedHindex = deletedHindex,
        finalHindex = finalHindex,
    )

}
