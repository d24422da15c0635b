package ru.mivitra.shared.lib.time.utils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

object DateUtils {
  /**
   * Return difference in days between [firstTimestamp] and [secondTimestamp]. Result may be < 0 if
   * [firstTimestamp] < [secondTimestamp]
   */
  fun diffInDays(firstTimestamp: Long, secondTimestamp: Long): Long {
    // Whole days between the two instants in the device zone, counted from second to first. The
    // result is positive when firstTimestamp is later.
    val dayDifference =
        Days.daysBetween(
                DateTime(DateTimeZone.getDefault()).withMillis(secondTimestamp),
                DateTime(DateTimeZone.getDefault()).withMillis(firstTimestamp))
            .days
    // Milliseconds past midnight in the device zone.
    val ms1 = DateTime(DateTimeZone.getDefault()).withMillis(firstTimestamp).millisOfDay
    val ms2 = DateTime(DateTimeZone.getDefault()).withMillis(secondTimestamp).millisOfDay
    // Adds one day in the direction of the difference, unless both fall on the same calendar day.
    val add = if (isSameDay(firstTimestamp, secondTimestamp)) 0 else if (secondTimestamp < firstTimestamp) 1 else -1
    return if (ms1 < ms2) {
      (dayDifference + add).toLong()
    } else {
      dayDifference.toLong()
    }
  }

  /** Checks if [firstTimestamp] is on the same day as [secondTimestamp] */
  fun isSameDay(firstTimestamp: Long, secondTimestamp: Long): Boolean {
    val firstDate = DateTime(DateTimeZone.getDefault()).withMillis(firstTimestamp)
    val secondDate = DateTime(DateTimeZone.getDefault()).withMillis(secondTimestamp)
    // Comparing starts of day in the device zone ignores the time of day.
    return secondDate.withTimeAtStartOfDay().isEqual(firstDate.withTimeAtStartOfDay())
  }
}
