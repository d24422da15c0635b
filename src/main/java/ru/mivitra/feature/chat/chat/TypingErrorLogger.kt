/*
 * Error callback that logs each throwable through Timber at error level.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object TypingErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("Chat/Input").e(throwable)
    }
}
