/*
 * Immutable record of one call-history entry, with flags for call kind; isDeleted defaults to
 * false when omitted.
 */
package ru.mivitra.cmp.plib.api.dials

data class BackendCallHistoryItem(
    val hindex: Long,
    val callId: String,
    val num: String,
    val dateTime: String,
    val isGsm: Boolean,
    val isIncoming: Boolean,
    val isMissed: Boolean,
    val isVideo: Boolean,
    val isDeleted: Boolean = false
)
