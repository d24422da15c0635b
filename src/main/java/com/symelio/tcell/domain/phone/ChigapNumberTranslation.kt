/*
 * Rewrites a phone number into a 992-prefixed digit string, using the same cleaning and rule
 * checks as ChigapAcpNumberFilterUseCase. Codes starting with '*' are returned unchanged.
 */
package com.symelio.tcell.domain.phone

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.NumberNormalizer

internal class ChigapNumberTranslation : NumberNormalizer {

    private val filter = ChigapAcpNumberFilterUseCase()

    override fun normalize(number: String): String {
        return when {
            number.startsWith('*') -> number
            else -> number.substringBefore('#')
                .digitsOnly()
                .let { numberWithoutSpecialDigits ->
                    when {
                        filter.rule0992(numberWithoutSpecialDigits) -> numberWithoutSpecialDigits
                        filter.rule07(numberWithoutSpecialDigits) -> numberWithoutSpecialDigits
                        // Example: "8931234567" has 10 digits, so "992" plus its last nine gives
                        // "992931234567".
                        filter.rule08(numberWithoutSpecialDigits) -> "992${numberWithoutSpecialDigits.takeLast(9)}"
                        filter.rule1(numberWithoutSpecialDigits) -> "992${numberWithoutSpecialDigits}"
                        // Example: the 7-digit "1234567" becomes "992371234567".
                        filter.rule2(numberWithoutSpecialDigits) -> "99237${numberWithoutSpecialDigits}"
                        filter.rule22(numberWithoutSpecialDigits) -> "992${numberWithoutSpecialDigits.takeLast(9)}"
                        else -> numberWithoutSpecialDigits
                    }
                }
        }
    }

    private fun String.digitsOnly(): String {
        return PhoneNumberUtil.normalizeDigitsOnly(
            PhoneNumberUtil.convertAlphaCharactersInNumber(this)
        )
    }
}
