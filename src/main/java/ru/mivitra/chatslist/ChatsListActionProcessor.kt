/*
 * Single entry point through which chat-list actions are handed over for handling.
 */
package ru.mivitra.chatslist

import ru.mivitra.chatslist.presentation.mvi.ChatsListAction

interface ChatsListActionProcessor {
    fun processAction(action: ChatsListAction)
}
