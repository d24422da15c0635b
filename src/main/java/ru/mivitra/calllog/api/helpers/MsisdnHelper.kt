/*
 * Prefixes '+' only to numbers that look complete; null returns null, and every other string comes
 * back unchanged.
 */
package ru.mivitra.calllog.api.helpers

import android.text.TextUtils

object MsisdnHelper {
    /**
     * If [msisdn] is full - adds '+' symbol.
     */
    fun addPlus(msisdn: String?): String? =
         if(msisdn != null) {
             if(isFullMsisdn(msisdn)) "+$msisdn" else msisdn
         } else null

    /**
     * Example: "79001234567" is all digits, starts with 7 and has 11 characters, so it becomes
     * "+79001234567".
     */
    private fun isFullMsisdn(msisdn: String) = TextUtils.isDigitsOnly(msisdn) &&
            (
                    msisdn.startsWith("7") && msisdn.length == 11
                    ||
                    msisdn.startsWith("992") && msisdn.length == 12
                    )
}
