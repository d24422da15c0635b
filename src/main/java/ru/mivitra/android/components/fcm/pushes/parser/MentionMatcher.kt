package ru.mivitra.android.components.fcm.pushes.parser

// True when the text mentions the given msisdn or everyone
internal class MentionMatcher(private val text: String?) : Function1<String, Boolean> {
    /**
     * Null text never matches. This is a substring check, so longer numbers match too.
     */
    override fun invoke(msisdn: String): Boolean =
        text?.contains(msisdn) == true || text?.contains("@all") == true
}
