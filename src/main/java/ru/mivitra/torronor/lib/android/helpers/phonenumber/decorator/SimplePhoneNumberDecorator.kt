/*
 * Formats phone numbers for display: strings that start with an asterisk pass through, and others
 * are reduced to digits. With at least nine digits that libphonenumber judges possible, the number
 * is printed in international form. Anything else is hyphen-split by length, and an exception
 * returns the input unchanged.
 */
package ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

class SimplePhoneNumberDecorator(private val phoneNumberUtil: PhoneNumberUtil) : PhoneNumberDecorator {

    private val countryCode = ""

    override fun invoke(plainNumber: String): String {
        return when {
            plainNumber.startsWith('*') -> plainNumber
            else -> format(plainNumber)
        }
    }

    /**
     * Any null in this chain drops to formatShortNumber on the original string, not on the
     * digits-only one.
     */
    private fun format(number: String) = try {
        number
            .digitsOnly()
            .addPlusOrNull()
            ?.parseOrNull()
            ?.toInternationalFormat()
            ?: number.formatShortNumber()
    } catch (exception: Exception) {
        number
    }

    private fun String.digitsOnly() = PhoneNumberUtil
        .normalizeDigitsOnly(PhoneNumberUtil.convertAlphaCharactersInNumber(this))

    private fun String.addPlusOrNull() = takeIf { length >= 9 }?.let { "+$it" }

    private fun String.parseOrNull() = takeIf { phoneNumberUtil.isPossibleNumber(it, countryCode) }?.let {
        phoneNumberUtil.parse(it, this@SimplePhoneNumberDecorator.countryCode)
    }

    private fun Phonenumber.PhoneNumber.toInternationalFormat() =
        phoneNumberUtil.format(this, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

    private fun String.formatShortNumber() = when {
        // Five or six characters are split at the midpoint, so "12345" becomes "12-345".
        length > 4 && length <= 6 -> {
            val leftPart = substring(0, length / 2)
            val rightPart = substring(length/2)
            "$leftPart-$rightPart"
        }
        // Seven or eight characters are split 3-2-rest, so "1234567" becomes "123-45-67".
        length > 6 && length <= 8 -> {
            val leftPart = substring(0..2)
            val centralPart = substring(3..4)
            val rightPart = substring(5)
            "$leftPart-$centralPart-$rightPart"
        }
        else -> this
    }
}
