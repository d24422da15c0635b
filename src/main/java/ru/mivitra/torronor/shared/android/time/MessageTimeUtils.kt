/*
 * Turns timestamps into localized labels for messages. One is a relative "time ago" string built
 * from the unit and count that findTimePeriod returns. The other is a day header that shows today,
 * yesterday or a date without the year. Each MessageTimeUnit maps to one string resource, which
 * getStringTimeUnit looks up.
 */
package ru.mivitra.torronor.shared.android.time

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import ru.mivitra.shared.lib.time.utils.MessageTimeUnit
import ru.mivitra.shared.lib.time.utils.TimeResult
import ru.mivitra.shared.lib.time.utils.findTimePeriod

fun MessageTimeUnit.getStringResource(): Int {
    return when (this) {
        MessageTimeUnit.NOW -> R.string.just_now
        MessageTimeUnit.MINUTE -> R.string.time_unit_min
        MessageTimeUnit.HOUR -> R.string.time_unit_hour
        MessageTimeUnit.DAY -> R.string.time_unit_day
        MessageTimeUnit.MONTH -> R.string.time_unit_month
        MessageTimeUnit.YEAR -> R.string.time_unit_year
    }
}

fun Long.timePeriodUntilNowAsString(res: Resources): String {
    // A zero or negative timestamp is treated as missing and gives an empty string instead of a
    // period.
    if (this <= 0) return ""
    val result = findTimePeriod(System.currentTimeMillis(), this)
    return getFormattedTime(result, res)
}

private fun getFormattedTime(timeResult: TimeResult, resources: Resources): String {
    val timeUnit = timeResult.timeUnit
    val stringTimeUnit = getStringTimeUnit(timeUnit, resources)
    // NOW carries no count, so only its label is shown. Otherwise a count of 5 with MINUTE gives
    // "5 " followed by the time_unit_min text.
    return if (timeUnit == MessageTimeUnit.NOW) {
        stringTimeUnit
    } else {
        "${timeResult.count} $stringTimeUnit"
    }
}

private fun getStringTimeUnit(timeUnit: MessageTimeUnit, resources: Resources): String {
    return resources.getString(timeUnit.getStringResource())
}

fun Long.toDateTimeHeader(context: Context): String {
    return when {
        DateUtils.isToday(this) -> context.getString(R.string.chat_today)
        // Moving the timestamp forward one day makes yesterday's times fall on today, so this
        // branch matches yesterday. Today is checked first.
        DateUtils.isToday(this + DateUtils.DAY_IN_MILLIS) -> context.getString(R.string.chat_yesterday)
        else -> DateUtils.formatDateTime(context, this, DateUtils.FORMAT_NO_YEAR)
    }
}
