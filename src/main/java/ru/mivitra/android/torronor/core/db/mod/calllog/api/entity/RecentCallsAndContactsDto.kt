package ru.mivitra.android.torronor.core.db.mod.calllog.api.entity

/**
 * Every field defaults to null or false except isTorronor, which has no default and must be
 * passed on every construction.
 */
data class RecentCallsAndContactsDto(
    val id: Long? = null,
    val displayName: String? = null,
    val backendAvatarId: Long? = null,
    val acpPhotoThumbUri: String? = null,
    val actualAvatarUri: String? = null,
    val callId: String? = null,
    val msisdn: String? = null,
    val calleeTitle: String? = null,
    val contactId: Long? = null,
    val avatarUri: String? = null,
    val startTimestamp: Long? = null,
    val duration: Long? = null,
    val channel: CallChannel? = null,
    val direction: CallDirection? = null,
    val missedCall: Boolean = false,
    val mediaType: MediaType? = null,
    val isTorronor: Boolean
)
