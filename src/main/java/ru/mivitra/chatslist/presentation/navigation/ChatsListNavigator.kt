/*
 * Navigation targets of the chats list: a chat or its details by id, the search screen, and single
 * or multiple sharing to a chosen list of chats.
 */
package ru.mivitra.chatslist.presentation.navigation

import java.util.ArrayList
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto

interface ChatsListNavigator {

    fun openChatScreen(chatId: Long)

    fun openSearchScreen()

    fun openChatDetailsScreen(chatId: Long)

    fun sendListShare(chatList: ArrayList<ChatInfoDto>)
    fun sendListShareMultiple(chatList: ArrayList<ChatInfoDto>)
}
