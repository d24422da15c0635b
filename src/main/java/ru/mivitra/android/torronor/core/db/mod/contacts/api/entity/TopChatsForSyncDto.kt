/*
 * Pairs a chat id with optional avatar data and a private number.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class TopChatsForSyncDto(

        val chatId: Long,

        val avatarId: Long?,

        val avatarUri: String?,

        val privateMsisdn: String?
)
