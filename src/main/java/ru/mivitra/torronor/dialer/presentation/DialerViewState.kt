/*
 * Describes the dialer screen's states. Each state carries a contact list and whether calling is
 * enabled, and only Success can set that to true.
 */
package ru.mivitra.torronor.dialer.presentation

import ru.mivitra.torronor.dialer.common.MviViewState

sealed class DialerViewState(
    val data: List<DialerContact>,
    val callEnabled: Boolean
) : MviViewState {
    object Idle : DialerViewState(emptyList(), false)
    class Failure(data: List<DialerContact> = emptyList()) : DialerViewState(data, false)
    class Success(data: List<DialerContact>, callEnabled: Boolean) : DialerViewState(data, callEnabled)
}
