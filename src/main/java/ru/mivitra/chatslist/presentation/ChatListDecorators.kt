/*
 * Declares one dependency for implementers to supply: the chat list time formatter.
 */
package ru.mivitra.chatslist.presentation

interface ChatListDecorators {
    val timeFormatter: ChatListTimeFormatter
}
