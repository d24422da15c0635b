/*
 * Holds whether a subscriber, keyed by msisdn, was online at a timestamp.
 */
package ru.mivitra.cmp.plib.api.status

public data class OnlineStatus(
    val msisdn: String,
    val online: Boolean,
    val timestamp: Long,
)
