/*
 * Converts avatar hashes between Long and eight-digit uppercase hex strings.
 */
package ru.mivitra.cmp.plib.helpers

/**
 * For example, 255 gives 000000FF, and any hex digits beyond the last eight are dropped.
 */
val Long.avatarHashToString: String
    get() = toString(16).padStart(8, '0').uppercase().takeLast(8)

/**
 * Text that is not valid hex yields 0.
 */
val String.avatarHashToLong: Long
    get() = toLongOrNull(16) ?: 0L
