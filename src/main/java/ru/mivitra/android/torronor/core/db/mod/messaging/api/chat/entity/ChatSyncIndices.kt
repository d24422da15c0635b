/*
 * Holds a chat's sync indices; each defaults to zero, except firstUnreadMessageIndex, which
 * defaults to null.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity

data class ChatSyncIndices(
    val chatId: Long,
    val historyIndex: Long = 0,
    val readHindex: Long = 0,
    val deletedHindex: Long = 0,
    val finalHindex: Long = 0,
    val replaceHindex: Long = 0,
    val msgLastIndex: Long = 0,
    val msgStartIndex: Long = 0,
    val firstUnreadMessageIndex: Long? = null
)
