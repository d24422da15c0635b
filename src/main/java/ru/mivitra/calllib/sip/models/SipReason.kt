/*
 * Sealed set of call-ending reasons, each object pairing a cause code with text. Numeric codes and
 * raw SIP messages both go through toSipReason, which returns a known object or NotSpecified.
 */
package ru.mivitra.calllib.sip.models

sealed class SipReason(val cause: Int, val text: String) {

    companion object {
        fun codeToReason(code: Int): SipReason = toSipReason(code)

        // Reason: SIP;cause=603;text="Declined"
        fun parseMsg(msg: String?): SipReason = toSipReason(
            parseMsgFormat1(msg)
        )

        /**
         * Takes the three characters after "cause=" that follow "Reason:", so cause=600 gives 600.
         * A missing header, a missing cause or non-numeric text gives null.
         */
        private fun parseMsgFormat1(msg: String?): Int? = msg
            ?.substringAfter("Reason:", "")
            ?.substringAfter("cause=", "")
            ?.take(3)
            ?.toIntOrNull()

        // SIP/2.0 603 Declined
        private fun parseMsgFormat2(msg: String?): Int? = msg
            ?.takeIf { it.startsWith("SIP/2.0 ") }
            ?.substringAfter("SIP/2.0 ", "")
            ?.take(3)
            ?.toIntOrNull()

        private fun toSipReason(sipCode: Int?): SipReason = when (sipCode) {
            AnsweredByAnotherClient.cause -> AnsweredByAnotherClient
            DeclinedByAnotherClient.cause -> DeclinedByAnotherClient
            DeclinedSelfCall.cause -> DeclinedSelfCall
            else -> NotSpecified
        }
    }
}
