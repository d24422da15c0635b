/*
 * Groups three mutable, nullable flag-and-link records labelled prev, that and next.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

data class MessageTriplet(
    var prev: MessageLinksAndFeedFlags? = null,
    var that: MessageLinksAndFeedFlags? = null,
    var next: MessageLinksAndFeedFlags? = null
)
