/*
 * Converts byte counts to megabytes of 1024 × 1024 bytes; 1_572_864 gives 1 as a Long and 1.5 as a
 * Float.
 */
package ru.mivitra.shared.utils.common

private const val DIVIDER_TO_CONVERT_TO_MEGABYTES = 1_048_576

fun Long.toMegabytesLong(): Long {
  return this / DIVIDER_TO_CONVERT_TO_MEGABYTES
}

fun Long.toMegabytesFloat(): Float {
  return this / DIVIDER_TO_CONVERT_TO_MEGABYTES.toFloat()
}
