/*
 * The fixed set of reasons a LentaReportDto can give.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

enum class ReportReason {
    SPAM,
    INSULT,
    PORNO,
    DRUG,
    EXTREMISM,
    INVALID_INFO
}
