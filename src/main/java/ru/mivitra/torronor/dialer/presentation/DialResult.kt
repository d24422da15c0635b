/*
 * Outcomes of processing dial actions; callEnabled is fixed false on Failure and chosen per
 * Success.
 */
package ru.mivitra.torronor.dialer.presentation

import ru.mivitra.torronor.dialer.common.MviResult

sealed class DialResult(val callEnabled: Boolean) : MviResult {

    class Success(
            val data: List<DialerContact>,
            callEnabled: Boolean
    ) : DialResult(callEnabled)

    object Failure : DialResult(false)
}
