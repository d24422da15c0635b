/*
 * Treats a missing Long and 0L alike: both null and 0L give true.
 */
package ru.mivitra.feature.chat.common

fun Long?.isNullOrZero(): Boolean {
    return this == null || this == 0L
}
