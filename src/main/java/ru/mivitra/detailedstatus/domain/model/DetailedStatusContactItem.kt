/*
 * Holds one contact's row in a message's delivery status list; the date and time arrive
 * preformatted as display strings.
 */
package ru.mivitra.detailedstatus.domain.model

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainReportScope

data class DetailedStatusContactItem(
    val msisdn: String,
    val contactName: String?,
    val avatarUri: String? = null,
    val avatarColor: Int,
    val contactInitials: String,
    val status: DomainReportScope = DomainReportScope.NONE,
    val statusDate: String,
    val statusTime: String
)
