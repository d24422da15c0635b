/*
 * Pairs a chat id with a minimum and a maximum Long index.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

data class MessageMinMaxIndexDto(
    val min: Long,
    val max: Long,
    val chatId: Long
)
