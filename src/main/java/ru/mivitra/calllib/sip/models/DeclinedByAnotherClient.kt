/*
 * Singleton reason carrying cause 600, matched by SipReason's code lookup.
 */
package ru.mivitra.calllib.sip.models

object DeclinedByAnotherClient : SipReason(600, "Call has been declined on another device")
