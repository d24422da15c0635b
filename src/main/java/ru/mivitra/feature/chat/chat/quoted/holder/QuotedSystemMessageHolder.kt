/*
 * Shows a fixed title in place of a quoted message that is a system case, such as a deleted
 * message. bind runs the shared binding, gets the Context from Koin on each call, and picks a
 * string resource from the MessageUtils checks.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.domain.message.MessageUtils

internal class QuotedSystemMessageHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_item_quoted_system_message, parent, true)
) : QuotedHolder(
    chatState,
    parent,
    view
), KoinComponent {

    private val messageTv: AppCompatTextView = view.findViewById(R.id.quoted_text_title)

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        val context: Context = get()
        // Deletion is checked first, so a message that is both deleted and missing gets the
        // removed title; every other message, including one that matches neither check, gets the
        // not-exist title.
        val text: String = when {
            MessageUtils.isDeleted(quotedMessage) -> context.getString(R.string.chat_quoted_item_system_removed_message_title)
            MessageUtils.isNotExist(quotedMessage) -> context.getString(R.string.chat_quoted_item_system_not_exist_message_title)
            else -> context.getString(R.string.chat_quoted_item_system_not_exist_message_title)
        }
        messageTv.text = text
    }
}
