package ru.mivitra.feature.chat.chat.messages.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.feature.chat.R
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates

/**
 * Shows the delivery state of an outgoing message as an icon: queued, sent, delivered, read, or
 * failed. An unknown state shows nothing.
 */
class MessageStatusDelegates : ChatDelegates {

    override fun setMessageStatus(message: Message, view: AppCompatImageView) {
        val icon = when (message.status) {
            MessageStatus.OUTGOING -> R.drawable.chat_ic_status_outgoing
            MessageStatus.SENT -> R.drawable.chat_ic_status_sent
            MessageStatus.DELIVERED -> R.drawable.chat_ic_status_delivered
            MessageStatus.READ -> R.drawable.chat_ic_status_read
            MessageStatus.SEND_ERROR, MessageStatus.DELIVERY_ERROR -> R.drawable.chat_ic_status_error
            MessageStatus.UNKNOWN, null -> 0
        }
        view.setImageResource(icon)
        // A recycled row's mark was hidden when the row was cleared.
        view.visibility = View.VISIBLE
    }
}
