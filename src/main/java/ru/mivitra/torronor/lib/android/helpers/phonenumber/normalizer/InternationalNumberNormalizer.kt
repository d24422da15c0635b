/*
 * Turns a raw phone string into an E.164 number using libphonenumber, and falls back to plain
 * digits when that fails. The input is first reduced to digits. A leading 8 is rewritten to 7 and
 * a plus is prepended. The result is checked for possibility, then parsed and formatted. An
 * impossible number or a thrown exception yields the digits instead.
 */
package ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

class InternationalNumberNormalizer(private val phoneNumberUtil: PhoneNumberUtil) : NumberNormalizer {
    private val countryCode = ""

    override fun normalize(number: String): String = toInternationalOrDigitsOnly(number)

    // Numbers starting with '*' are not parsed, only reduced to digits
    private fun toInternationalOrDigitsOnly(number: String): String = digitsOnly(number).let { digits ->
        when {
            // The raw input is checked, not digits, because digitsOnly drops the '*'.
            number.startsWith('*') -> digits
            else -> try {
                // Example: "8 (916) 123-45-67" becomes "89161234567", then "+79161234567" before
                // parsing.
                digitsOnly(number)
                    .replaceIfFirst8with7()
                    .addPlus()
                    .parseOrNull()
                    ?.toInternationalFormat()
                    ?: digits
            } catch (e: Exception) {
                // parse can throw NumberParseException; any exception falls back to the digits
                // rather than propagating.
                digits
            }
        }
    }

    /**
     * Letters are first converted to keypad digits, so "ABC" becomes "222" before all non-digits
     * are dropped.
     */
    private fun digitsOnly(number: String): String =
        PhoneNumberUtil.normalizeDigitsOnly(PhoneNumberUtil.convertAlphaCharactersInNumber(number))

    /**
     * Here substringAfter('8') cuts at index 0, so only the first character changes: "89161234567"
     * becomes "79161234567".
     */
    private fun String.replaceIfFirst8with7() =
        if (startsWith('8')) "7${substringAfter('8')}" else this

    private fun String.addPlus() = "+$this"

    /**
     * Returns null for an impossible number, making the caller use the digits; parse may still
     * throw.
     */
    private fun String.parseOrNull(): Phonenumber.PhoneNumber? =
        if (phoneNumberUtil.isPossibleNumber(this, countryCode)) {
            phoneNumberUtil.parse(this, countryCode)
        } else null

    /**
     * E.164 has no separators, such as "+79161234567".
     */
    private fun Phonenumber.PhoneNumber.toInternationalFormat(): String =
        phoneNumberUtil.format(this, PhoneNumberUtil.PhoneNumberFormat.E164)
}
