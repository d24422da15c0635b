/*
 * Logs a throwable's localized message under a fixed error tag and returns the same throwable for
 * chaining.
 */
package ru.mivitra.cmp.plib.helpers.logging

import timber.log.Timber

fun Throwable.firstLog(): Throwable {
    Timber.tag("PLIB/RX/ERROR").e(this.localizedMessage)
    return this
}
