/*
 * Error callback that logs forwarding-parse failures at debug level under the CHAT.ViewModel tag
 * and then swallows them.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object ForwardingParseMessagesOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        Timber.tag("CHAT.ViewModel")
                                .d("getForwardingParseMessages error : $error")
    }
}
