/*
 * Groups three Long counts: deleted, final and read.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

data class ChatCountersDto(
    val cntDeleted: Long,
    val cntFinal: Long,
    val cntRead: Long
)
