/*
 * Logs a parsing failure at debug level under the ChatFragment tag without rethrowing it.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

object CopingParseErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.tag("ChatFragment").d("parse coping messages error: $error")
    }
}
