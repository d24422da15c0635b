/*
 * Bundles a list of chats with a single maxHistoryIndex value.
 */
package ru.mivitra.cmp.plib.api.chats

data class ChatList(
    val maxHistoryIndex : Long,
    val list : List<Chat>
)
