/*
 * Holds one contact row for the dialer's state lists, with two number fields, an optional avatar
 * and a filter pair.
 */
package ru.mivitra.torronor.dialer.presentation

data class DialerContact(
    val id: Long,
    val name: String,
    val msisdnToDial: String,
    val msisdn: String,
    val avatarUri: String?,
    val isLife: Boolean,
    val filter: Pair<Int, Int>
)
