/*
 * Converts a LocalDate to a Date at midnight in the device's default time zone.
 */
package ru.mivitra.torronor.shared.android.calendar

import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

internal fun LocalDate.toDate(): Date = Date(
    atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
)
