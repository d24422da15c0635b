/*
 * Reduces the gap between two millisecond timestamps to one coarse unit and count, and formats or
 * parses timestamps as text.
 */
package ru.mivitra.shared.lib.time.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Example: 90 minutes gives 90 > 60, so 90 / 60 = 1, which is within 24, so the result is HOUR
 * with count 1.
 */
fun findTimePeriod(currentTimestamp: Long, eventTimestamp: Long): TimeResult {
    val units = MessageTimeUnit.values()
    var lastUnit = MessageTimeUnit.MINUTE
    // Integer division by 60000 truncates, so 119 seconds counts as 1 minute.
    var count = ((currentTimestamp - eventTimestamp) / lastUnit.value)
        .toDouble().roundToLong()

    // Skips NOW and MINUTE by declaration order; a count equal to a unit's value stays in the
    // smaller unit, so 60 minutes stays MINUTE with count 60.
    for (currentUnit in units.drop(2)) {
        if (count <= currentUnit.value) {
            break
        }

        count /= currentUnit.value
        lastUnit = currentUnit
    }

    // A gap under a minute or a future event gives NOW with a count of 0 or less.
    if (count <= 0) {
        lastUnit = MessageTimeUnit.NOW
    }
    return TimeResult(
        timeUnit = lastUnit,
        count = count
    )
}

fun Long.toFullTimeString(): String {
    val pattern = "dd MMM HH:mm:ss"
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return formatter.format(Date(this))
}

fun Long.toServerTimeString(pattern: String): String {
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
     return formatter.format(Date(this))
}

fun String.fromServerTimeString(pattern: String): Long {
    return this.parse(
        pattern = pattern,
        timeUnit = TimeUnit.MILLISECONDS
    )
}
