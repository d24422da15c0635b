/*
 * Immutable screen snapshot. Both flags default to false and payload to null, which differs from
 * an empty list.
 */
package ru.mivitra.chatslist.presentation.mvi

import ru.mivitra.chatslist.presentation.ChatListPresentationModel

data class ChatsListState(
    val isChatsLoading: Boolean = false,
    val isChatCreating: Boolean = false,
    val payload: List<ChatListPresentationModel>? = null,
    val error: Throwable? = null
)
