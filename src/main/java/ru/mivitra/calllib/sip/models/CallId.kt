/*
 * Holds a parcelable call identifier, parsed from a URI parameter or an INVITE header. Every
 * parser ends in fromString, which encodes '@' as %40 and returns null for blank input.
 */
package ru.mivitra.calllib.sip.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class CallId(
    val value: String
) : Parcelable {

    override fun toString(): String {
        return value
    }

    companion object {

        fun fromUri(uri: String?): CallId? {
            // Example: "<sips:1@host;call_id=abc;user=phone>" gives "abc". Without the parameter,
            // the empty default leads to null.
            return uri?.substringAfter(";call_id=", "")
                ?.substringBefore(">")
                ?.substringBefore(";")
                ?.let { fromString(it) }
        }

        fun fromInvite(invite: String?): CallId? {
            // Reads up to the first space or newline after "Call-ID: ", and trim drops a trailing
            // carriage return, so "Call-ID: a@b\r\n" gives "a%40b".
            return invite?.substringAfter("Call-ID: ", "")
                ?.substringBefore(" ")
                ?.substringBefore("\n")
                ?.trim()
                ?.let { fromString(it) }
        }

        fun generate() =
            CallId(UUID.randomUUID().toString())

        fun fromString(value: String): CallId? {
            val encodedValue = encode(value)
            return validateValue(encodedValue)?.let { CallId(it) }
        }

        private fun validateValue(value: String?) =
            value.takeIf { !it.isNullOrBlank() }

        private fun encode(value: String) = value.replace("@", "%40")
    }
}
