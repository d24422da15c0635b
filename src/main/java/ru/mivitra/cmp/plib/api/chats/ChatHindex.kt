/*
 * Pairs a chat id with a history index, both Long values.
 */
package ru.mivitra.cmp.plib.api.chats

data class ChatHindex(
    val id : Long,
    val historyIndex : Long
)
