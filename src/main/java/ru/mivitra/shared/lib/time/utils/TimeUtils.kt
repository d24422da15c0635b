/*
 * Parses and prints timestamps with Joda formatters built from the shared pattern strings. Parsing
 * goes from String?.parse to parseTo through a UTC formatter, converts the parsed milliseconds
 * into the requested TimeUnit and gives 0 for null, blank or unmatched text. Printing goes the
 * other way in format: it turns the value into milliseconds and prints it in the given zone, which
 * defaults to the device zone. TimeUtils forwards to the top-level extensions.
 */
package ru.mivitra.shared.lib.time.utils

import java.text.ParseException
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.mivitra.shared.lib.time.utils.format as formatTimestamp

const val TIME_ZONE_UTC = "UTC"
const val PATTERN_dd_MMM_HHmmss = "dd MMM HH:mm:ss"
const val PATTERN_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
const val PATTERN_mmss = "mm:ss"
const val PATTERN_HHmmss = "HH:mm:ss"
const val PATTERN_HHmm = "HH:mm"
const val PATTERN_mmssSS = "mm:ss.SS"
const val PATTERN_SERVER_TIME = "yyyy-MM-dd HH:mm:ss Z"
const val PATTERN_SERVER_TIME_WITH_MILLIS = "yyyy-MM-dd HH:mm:ss.SSS Z"
const val PATTERN_SERVER_TIME_WITH_MICROS = "yyyy-MM-dd HH:mm:ss.SSSSSS Z"
const val PATTERN_ddMM = "dd.MM"
const val PATTERN_ddMMyyyy = "dd.MM.yyyy"
const val PATTERN_ddMMyyyy_HHmm = "dd.MM.yyyy HH:mm"
const val PATTERN_MMddyy = "MM/dd/yy"
const val PATTERN_ddMMyyyy_HHmmssSSS = "yyyy.MM.dd-HH.mm.ss.SSS"

/** The functions of this file for callers that name them through TimeUtils. */
object TimeUtils {
    fun msUntilNow(timestamp: Long) = timestamp.msUntilNow()

    fun toUnixTimestampInMs(value: String?) = value.toUnixTimestampInMs()

    fun isMoreThan(timestamp: Long, diff: Long) = timestamp.isMoreThan(diff)

    fun parse(value: String?, pattern: String, timeUnit: TimeUnit) = value.parse(pattern, timeUnit)

    fun format(timestamp: Long, pattern: String, timeUnit: TimeUnit) = timestamp.formatTimestamp(pattern, timeUnit)

    /**
     * The JvmName stops this extension from clashing on the JVM with format above, since both take
     * a long, a String and a TimeUnit; formatTimestamp is the imported alias of the top-level
     * format, so the call does not recurse.
     */
    @JvmName("formatTimestamp")
    fun Long.format(pattern: String, timeUnit: TimeUnit) = formatTimestamp(pattern, timeUnit)
}

/** How many milliseconds have passed from this timestamp until now */
fun Long.msUntilNow(): Long {
    // Negative when the timestamp lies in the future.
    return System.currentTimeMillis() - this
}

fun String?.toUnixTimestampInMs(): Long {
    return when {
        // Reads the text with PATTERN_SERVER_TIME, so the offset written in the text fixes the
        // instant.
        isNullOrBlank() -> 0L
        else -> parse(PATTERN_SERVER_TIME, TimeUnit.MILLISECONDS)
    }
}

/** Return true if there is at least [diff] milliseconds from this timestamp to [System.currentTimeMillis] */
fun Long.isMoreThan(diff: Long): Boolean {
    // The bound is inclusive: a timestamp exactly diff ms old gives true.
    return System.currentTimeMillis() - this >= diff
}

/**
 * Conversion from [pattern] time to unix timestamp in [timeUnit]. Returns 0 if conversion has
 * failed
 */
fun String?.parse(pattern: String, timeUnit: TimeUnit): Long {
    return when {
        isNullOrBlank() -> 0L
        else -> parseTo(asPattern(pattern), this, timeUnit)
    }
}

/** Formatting [pattern] time from unix timestamp in [timeUnit] */
fun Long.format(
    pattern: String,
    timeUnit: TimeUnit,
    tz: DateTimeZone = DateTimeZone.getDefault(),
): String {
    var millis: Long
    // Negative input prints as the epoch instant.
    if (this < 0) {
        millis = 0L
    } else {
        millis = this
        // Turns each unit into milliseconds, truncating finer units: 90 SECONDS becomes 90000 ms
        // and 1500 MICROSECONDS becomes 1 ms, while MILLISECONDS falls to the else branch
        // unchanged.
        when (timeUnit) {
            TimeUnit.NANOSECONDS -> millis = TimeUnit.NANOSECONDS.toMillis(millis)
            TimeUnit.MICROSECONDS -> millis = TimeUnit.MICROSECONDS.toMillis(millis)
            TimeUnit.MINUTES -> millis = TimeUnit.MINUTES.toMillis(millis)
            TimeUnit.SECONDS -> millis = TimeUnit.SECONDS.toMillis(millis)
            TimeUnit.HOURS -> millis = TimeUnit.HOURS.toMillis(millis)
            TimeUnit.DAYS -> millis = TimeUnit.DAYS.toMillis(millis)
            else -> {}
        }
    }
    return asPattern(pattern, tz).print(millis)
}

/**
 * UTC is the default that parse relies on; format passes its own zone.
 */
private fun asPattern(pattern: String, timeZone: DateTimeZone = DateTimeZone.UTC): DateTimeFormatter {
    return DateTimeFormat.forPattern(pattern).withZone(timeZone)
}

private fun parseTo(
    formatter: DateTimeFormatter,
    value: String,
    timeUnit: TimeUnit,
): Long {
    return run {
        var millis = 0L
        try {
            millis = formatter.parseDateTime(value).millis
            // Converts down from milliseconds with truncation, so 1999 ms asked as SECONDS gives
            // 1, and TimeUnit saturates at the Long limits if nanoseconds overflow.
            when (timeUnit) {
                TimeUnit.NANOSECONDS -> millis = TimeUnit.MILLISECONDS.toNanos(millis)
                TimeUnit.MICROSECONDS -> millis = TimeUnit.MILLISECONDS.toMicros(millis)
                TimeUnit.MINUTES -> millis = TimeUnit.MILLISECONDS.toMinutes(millis)
                TimeUnit.SECONDS -> millis = TimeUnit.MILLISECONDS.toSeconds(millis)
                TimeUnit.HOURS -> millis = TimeUnit.MILLISECONDS.toHours(millis)
                TimeUnit.DAYS -> millis = TimeUnit.MILLISECONDS.toDays(millis)
                else -> {}
            }
            millis
        } catch (ignored: ParseException) {
            millis = 0L
            millis
        } catch (ignored: IllegalArgumentException) {
            // Joda reports text that does not match the pattern this way
            0L
        }
    }
}
