/*
 * Orders messages by ascending messageIndex; for example, indices 5 and 2 sort as 2, then 5.
 */
package ru.mivitra.feature.chat.chat

import java.util.Comparator

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

class MessageIndexComparator<T> : Comparator<Message> {
    override fun compare(first: Message, second: Message) =
        compareValues(first.messageIndex, second.messageIndex)
}
