/*
 * Collects the call log table's column names as compile-time string constants, so queries and
 * cursor reads name each column through one shared value instead of repeating the literal.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.api.entity

/**
 * Column names of the call log table.
 */
object CallLogEntity {
    const val CALL_ID = "callId"
    const val MSISDN = "msisdn"
    const val CALLEE_TITLE = "calleeTitle"
    const val CONTACT_ID = "contactId"
    const val AVATAR_URI = "avatarUri"
    const val START_TIME_STAMP = "startTimestamp"
    const val DURATION = "duration"
    const val CHANNEL = "channel"
    const val DIRECTION = "direction"
    const val MISSED = "missedCall"
    const val MEDIA_TYPE = "mediaType"
}
