/*
 * Holds one call-log row shaped for display: caller details, a formatted start time next to the
 * raw timestamp, and Int values for the direction icon, direction text and media text.
 */
package ru.mivitra.calllog.api.presentation

import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType

/**
 * As a data class, equality compares every property, not only callId.
 */
data class CallLogItem(
    val callId: String,
    val contactId: Long?,
    val number: String,
    val calleeName: String?,
    val avatarUri: String? = null,
    val avatarColor: Int,
    val calleeInitials: String,
    val startDateTime: String,
    val timestamp: Long,
    val channel: CallChannel,
    val mediaType: MediaType?,
    val directionIcon: Int,
    val directionText: Int,
    val mediaText: Int,
    val isTorronorUser: Boolean = false,
    val statusIconResId: Int? = null,
    val isMissedCall: Boolean = false,
)
