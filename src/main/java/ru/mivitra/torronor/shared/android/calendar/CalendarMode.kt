/*
 * Modes of the calendar dialog; the report mode limits which dates can be selected.
 */
package ru.mivitra.torronor.shared.android.calendar

enum class CalendarMode {
    COMMON,
    SELECT_PERIOD_TO_REPORT,
}
