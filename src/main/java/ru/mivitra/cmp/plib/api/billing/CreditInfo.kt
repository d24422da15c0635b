/*
 * Groups three string values: a request code, a title and a fee.
 */
package ru.mivitra.cmp.plib.api.billing

data class CreditInfo(
    val requestCode: String,
    val title: String,
    val fee: String
)
