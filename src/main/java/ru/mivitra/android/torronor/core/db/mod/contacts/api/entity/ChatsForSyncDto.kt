/*
 * Chat id and avatar fields returned for chats whose avatarId is non-null and non-negative.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class ChatsForSyncDto(
    val chatId : Long,
    val avatarId : Long,
    val avatarUri: String?
)
