/*
 * Logs message as a warning only when condition is true.
 */
package ru.mivitra.cmp.plib.core.features.chats

import timber.log.Timber

fun Timber.Tree.noteIf(
    condition: Boolean,
    message: String,
) {
    if (condition) w(message)
}
