/*
 * Holds a message's report status for one msisdn; the status defaults to NONE.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

class MessageReport(
    val chatId: Long,
    val messageId: Long,
    val msisdn: String,
    val status: DomainReportScope = DomainReportScope.NONE,
    val statusUnixTimestampInMs: Long
)
