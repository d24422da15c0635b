/*
 * A number counts as full when it is all digits, with 11 digits starting with 7 or 12 starting
 * with 992; only full numbers get a plus.
 */
@file:JvmName("ScopedDialerRepositoryKt")

package ru.mivitra.torronor.appbase.data

import android.text.TextUtils

fun addPlus(msisdn: String) = if (isFullMsisdn(msisdn)) "+$msisdn" else msisdn

fun isFullMsisdn(msisdn: String) = TextUtils.isDigitsOnly(msisdn) && when {
    msisdn.startsWith("7") -> msisdn.length == 11
    msisdn.startsWith("992") -> msisdn.length == 12
    else -> false
}
