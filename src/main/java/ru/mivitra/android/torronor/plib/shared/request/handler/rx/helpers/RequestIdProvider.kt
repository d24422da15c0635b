/*
 * Issues process-wide request ids from one atomic counter, so concurrent callers get distinct
 * values starting at 1.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers

import java.util.concurrent.atomic.AtomicLong

internal object RequestIdProvider {

    private val lastRequestId = AtomicLong(0)

    private fun getUniqueRequestId(): Long = lastRequestId.incrementAndGet()

    val next: Long
        get() = getUniqueRequestId()

    /**
     * Null or zero take a fresh id; 7 stays 7.
     */
    fun nextOrGiven(given: Long?): Long =
        given.takeIf { it != null && it != 0L } ?: getUniqueRequestId()
}
