/*
 * Singleton reason carrying cause 499, resolved from codes by SipReason.
 */
package ru.mivitra.calllib.sip.models

object DeclinedSelfCall : SipReason(499, "Self call declined")
