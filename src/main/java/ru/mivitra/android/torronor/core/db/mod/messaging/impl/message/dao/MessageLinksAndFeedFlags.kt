package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

/**
 * Local message data class containing only minimum of info.
 * Useful for feed.
 */
data class MessageLinksAndFeedFlags(
    val first: Boolean = false,
    val firstInDay: Boolean = false,
    val firstFromSameUser: Boolean = false,
    val lastFromSameUser: Boolean = false,
    val prevId: Long?,
    val nextId: Long?
)
