/*
 * Attachment read from an incoming bot message: type, hash and sm_id.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

data class BotAttachment(
    val type: String?,
    val hash: String,
    val smId: Long
)
