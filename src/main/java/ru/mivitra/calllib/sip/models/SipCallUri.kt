/*
 * Builds a bracketed sips URI that can carry call id and user=phone parameters.
 */
package ru.mivitra.calllib.sip.models

class SipCallUri(val value: String) {

    override fun toString(): String = value

    companion object {
        fun using(
            number: String, callId: CallId?,
            voice: String, isGsm: Boolean
        ): SipCallUri? {
            if (number.isBlank() || voice.isBlank()) return null
            val callIdParam = callId?.let { ";call_id=$it" }.orEmpty()
            val userPhoneParam = ";user=phone".takeIf { isGsm }.orEmpty()
            // Example: number 100, voice host, CallId abc and isGsm true give
            // <sips:100@host;call_id=abc;user=phone>, which CallId.fromUri reads back as abc.
            return SipCallUri("<sips:$number@$voice$callIdParam$userPhoneParam>")
        }
    }
}
