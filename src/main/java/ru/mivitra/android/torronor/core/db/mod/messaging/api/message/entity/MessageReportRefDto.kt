/*
 * Carries one recipient's report scope and its timestamp for a message in a chat, plus a display
 * name and optional avatar references.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

data class MessageReportRefDto(
    val chatId: Long,
    val messageId: Long,
    val msisdn: String,
    val status: DomainReportScope = DomainReportScope.NONE,
    val statusUnixTimestampInMs: Long,
    val displayName: String,
    val backendAvatarId: Long? = null,
    val actualAvatarUri: String? = null
)
