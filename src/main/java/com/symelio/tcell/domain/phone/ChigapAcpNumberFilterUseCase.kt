/*
 * Decides whether a phone number is accepted. A number starting with '*' is rejected. Otherwise
 * everything from the first '#' is cut, letters are mapped to keypad digits and other non-digits
 * are dropped. The result passes if it fits any length rule.
 */
package com.symelio.tcell.domain.phone

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.AcpNumberFilterUseCase

internal class ChigapAcpNumberFilterUseCase : AcpNumberFilterUseCase {

    /**
     * Example: "+992 (93) 123-45-67#5" cleans to "992931234567", which has 12 digits and starts
     * with 992, so rule0992 accepts it; a 5-digit result fails every rule.
     */
    override operator fun invoke(number: String): Boolean = when {
        number.startsWith('*') -> false
        else -> number.substringBefore('#')
            .digitsOnly()
            .let { numberWithoutSpecialDigits ->
                rule0992(numberWithoutSpecialDigits)
                        || rule07(numberWithoutSpecialDigits)
                        || rule08(numberWithoutSpecialDigits)
                        || rule1(numberWithoutSpecialDigits)
                        || rule2(numberWithoutSpecialDigits)
                        || rule22(numberWithoutSpecialDigits)
                        || rule3(numberWithoutSpecialDigits)
            }
    }

    private fun String.digitsOnly(): String {
        return PhoneNumberUtil.normalizeDigitsOnly(
            PhoneNumberUtil.convertAlphaCharactersInNumber(this)
        )
    }

    /**
     * The rules are public so ChigapNumberTranslation can reuse them and apply them in its own
     * order.
     */
    fun rule0992(number: String): Boolean = number.length == 12 && number.startsWith("992")

    fun rule07(number: String): Boolean = number.length == 11 && number.startsWith('7')

    fun rule08(number: String): Boolean = number.length == 10 && number.startsWith('8')

    fun rule1(number: String): Boolean = number.length == 9

    fun rule2(number: String): Boolean = number.length == 7

    /**
     * rule22 and rule3 together cover every length from 10 to 18. Any such number passes here
     * whatever its prefix, so rule07 and rule08 add nothing to this filter.
     */
    fun rule22(number: String): Boolean = number.length in 10..11

    fun rule3(number: String): Boolean = number.length in 11..18
}
