/*
 * Reports whether a possibly null throwable is one of three TorronorException network or service
 * failures; null gives false.
 */
package ru.mivitra.torronor.lib.android.throwables

import ru.mivitra.android.torronor.plib.shared.api.TorronorException

fun Throwable?.isPlibNetworkError() =
    this is TorronorException.NetworkTransportError ||
            this is TorronorException.ServiceUnavailable ||
            this is TorronorException.RequestError
