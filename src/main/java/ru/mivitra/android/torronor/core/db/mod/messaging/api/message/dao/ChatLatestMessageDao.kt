/*
 * Declares synchronous calls that run as messages are inserted, deleted or edited.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface ChatLatestMessageDao {

    fun updateLinkOnInsert(insertedMessage: Message, nextMessage: Message?)

    /**
     * Called while the message's prev/next links still exist.
     */
    fun updateLinkOnDelete(deletedMessage: Message)

    fun updateLastMessageContent(updatedMessage: Message): Int
}
