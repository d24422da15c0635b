/*
 * Singleton reason carrying cause 486, matched by SipReason's code lookup.
 */
package ru.mivitra.calllib.sip.models

object AnsweredByAnotherClient : SipReason(486, "Call has already been answered on another device")
