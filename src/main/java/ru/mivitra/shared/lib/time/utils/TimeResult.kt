/*
 * Pairs the unit chosen by findTimePeriod with its count.
 */
package ru.mivitra.shared.lib.time.utils

data class TimeResult(
    val timeUnit: MessageTimeUnit,
    val count: Long
)
