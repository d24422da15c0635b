/*
 * Logs a throwable's localized message as an error and returns the same throwable.
 */
package ru.mivitra.cmp.filemanager.helpers

import timber.log.Timber

fun Throwable.firstLog() = this.also {
    Timber.tag("PLIB/FILEMAN").e(localizedMessage)
}
