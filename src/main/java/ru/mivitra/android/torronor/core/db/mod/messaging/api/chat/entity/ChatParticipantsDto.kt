/*
 * Links a chat id to its participantsMsisdn list, which may be null.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity

data class ChatParticipantsDto(
    val chatId: Long,
    val participantsMsisdn: List<String>?
)
