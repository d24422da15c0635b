/*
 * Fallback reason with cause -1, returned for any unrecognised or missing code.
 */
package ru.mivitra.calllib.sip.models

object NotSpecified : SipReason(-1, "Known reason is not detected")
