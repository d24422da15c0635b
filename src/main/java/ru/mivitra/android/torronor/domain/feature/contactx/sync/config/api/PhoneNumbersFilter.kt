/*
 * Fun interface predicate on a number string; the default config filter accepts every number.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api

fun interface PhoneNumbersFilter {
    fun matched(number: String): Boolean
}
