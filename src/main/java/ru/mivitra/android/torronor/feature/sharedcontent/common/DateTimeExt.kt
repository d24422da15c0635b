/*
 * Formats an epoch-millisecond timestamp with a date pattern. The "HH:mm" pattern reuses one
 * shared English-locale formatter, while any other pattern builds a new formatter in the default
 * locale.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toDateTime(pattern: String): String {
    return if (DATE_TIME_PATTERN_HHmm == pattern) {
        SIMPLE_DATE_FORMAT_HHmm.format(Date(this))
    } else SimpleDateFormat(pattern, Locale.getDefault())
        .format(Date(this))
}

const val DATE_TIME_PATTERN_HHmm = "HH:mm"
/**
 * One shared instance, created once and reused by every "HH:mm" call.
 */
val SIMPLE_DATE_FORMAT_HHmm: SimpleDateFormat =
    SimpleDateFormat(DATE_TIME_PATTERN_HHmm, Locale.ENGLISH)
