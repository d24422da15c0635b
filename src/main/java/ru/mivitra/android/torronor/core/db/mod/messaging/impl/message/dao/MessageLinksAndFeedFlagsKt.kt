@file:JvmName("MessageLinksAndFeedFlagsKt")

package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Checks whether the message's feed flags or prev/next links differ from these ones.
 * Returns false when the message has no local id or there are no flags.
 */
fun MessageLinksAndFeedFlags?.needUpdate(message: Message?): Boolean {
    // Null flags or a message without a local id always yield false, so no update is reported.
    if (message?.localId == null || this == null) return false
    // True once any compared flag or link differs; null against a value counts as a change.
    return this.lastFromSameUser != message.lastBySameUser
            || this.firstFromSameUser != message.firstBySameUser
            || this.firstInDay != message.firstInDay
            || this.prevId != message.prevMessageId
            || this.nextId != message.nextMessageId
}
