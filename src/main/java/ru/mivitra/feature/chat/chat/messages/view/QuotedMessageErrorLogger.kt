/*
 * Sends each received throwable to Timber's error log and returns nothing.
 */
package ru.mivitra.feature.chat.chat.messages.view

import timber.log.Timber

private object QuotedMessageErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) = Timber.e(t)
}
