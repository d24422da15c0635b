/*
 * Holds a complaint against one post, which is identified by its author's post index and msisdn.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

data class LentaReportDto(
    val authorPostIndex: Long,
    val authorPostMsisdn: String,
    val explain: String? = null,
    val reportReason: ReportReason
)
