/*
 * Tells DiffUtil how to compare messages. localId decides whether two entries are the same
 * message, and equals decides whether that message needs to be bound again.
 */
package ru.mivitra.feature.chat.chat.messages.datasource

import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

class MessagesDiffItemCallback : DiffUtil.ItemCallback<Message>() {

    override fun areItemsTheSame(old: Message, new: Message): Boolean {
        return old.localId == new.localId
    }

    override fun areContentsTheSame(old: Message, new: Message): Boolean {
        return old == new
    }
}
