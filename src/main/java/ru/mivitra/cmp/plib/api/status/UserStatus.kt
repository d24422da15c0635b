/*
 * Pairs a subscriber's msisdn with a UserStatusValue and a timestamp.
 */
package ru.mivitra.cmp.plib.api.status

public data class UserStatus(
    val msisdn: String,
    val status: UserStatusValue,
    val timestamp: Long
)
