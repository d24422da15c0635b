package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity

/**
 * Describes the consistency state between
 * a local messages cache and remote
 * data storage of a chat
 */
data class ChatMessagesConsistencyDto(
    val msgLastIndex: Long?,
    val replaceHindex: Long?,
    val deletedHindex: Long?
)
