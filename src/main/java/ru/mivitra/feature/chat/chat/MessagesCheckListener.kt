/*
 * Forwards each checked-state change, with the message and its new state, to
 * ChatFragment.onMessagesCheckChanged.
 */
package ru.mivitra.feature.chat.chat

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

class MessagesCheckListener(private val receiver: ChatFragment) : (Message, Boolean) -> Unit {
    override fun invoke(message: Message, isChecked: Boolean) {
        receiver.onMessagesCheckChanged(message, isChecked)
    }
}
