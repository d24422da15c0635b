/*
 * Read-only view of the latest SIP call state, for consumers that must not change it.
 */
package ru.mivitra.calllib.api.callstate

interface SipCallStateMonitor {

    val currentState: SipCallState
}
