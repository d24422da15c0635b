/*
 * Calls fn only when the receiver Int is exactly zero, so 0 runs it and 1 or -1 skip it.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.util

internal fun Int.ifZeroChanges(fn: () -> Unit) {
    if (this == 0) {
        fn()
    }
}
