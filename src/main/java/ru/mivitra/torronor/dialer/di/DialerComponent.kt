/*
 * Only nests Config; by default video calls are on and the GSM stub dialog is off.
 */
package ru.mivitra.torronor.dialer.di

class DialerComponent {

    data class Config(
        val isVideoCallsAvailable: Boolean = true,
        val showStubDialogOnOutgoingGsmCall: Boolean = false
    )
}
