/*
 * Unit ladder for message ages: MINUTE holds milliseconds per minute, each later value counts the
 * previous unit, NOW is a marker.
 */
package ru.mivitra.shared.lib.time.utils

private const val AN_HOUR = 60
private const val A_DAY = 24L
private const val A_MONTH = 30L
private const val A_YEAR = 12L

enum class MessageTimeUnit(val value: Long) {
    NOW(-1L),
    MINUTE(60000L),
    HOUR(AN_HOUR.toLong()),
    DAY(A_DAY),
    MONTH(A_MONTH),
    YEAR(A_YEAR),
}
