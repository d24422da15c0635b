/*
 * Single-method fun interface, so callers can pass a Kotlin lambda directly.
 */
package ru.mivitra.cmp.plib.api.session

fun interface OnNonexclusiveOnlineCallback {
    fun invoke()
}
