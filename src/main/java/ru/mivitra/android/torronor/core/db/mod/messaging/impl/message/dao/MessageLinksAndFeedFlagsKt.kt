@file:JvmName("MessageLinksAndFeedFlagsKt")

package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Checks whether the message's feed flags or prev/next links differ from these ones.
 * Returns false when the message has no local id or there are no flags.
 */
fun needUpdate(flags: MessageLinksAndFeedFlags?, message: Message?): Boolean {
    // Null flags or a message without a local id always yield false, so no update is reported.
    if (message?.localId == null || flags == null) return false
    // True once any compared flag or link differs; null against a value counts as a change.
    return flags.lastFromSameUser != message.lastBySameUser
            || flags.firstFromSameUser != message.firstBySameUser
            || flags.firstInDay != message.firstInDay
            || flags.prevId != message.prevMessageId
            || flags.nextId != message.nextMessageId
}
